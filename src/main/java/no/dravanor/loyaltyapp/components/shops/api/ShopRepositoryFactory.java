/*
 * Dagger factory that builds a ShopRepository from three providers and then runs the members
 * injector on it. Each get() call resolves the providers again and constructs a new repository, so
 * no instance is kept between calls.
 */
package no.dravanor.loyaltyapp.components.shops.api;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

public final class ShopRepositoryFactory implements dagger.internal.Factory {

    // Always true, so the null checks in the constructor never fire.
    private static final boolean assertionsOff;
    /**
     * Applied only after construction, so injected fields are set once the constructor, including
     * its cache and remote source setup, has finished.
     */
    private final dagger.MembersInjector<ShopRepository> membersInjector;
    private final javax.inject.Provider<NetworkClient> networkController;
    private final javax.inject.Provider<RefreshTokenDelegate> refreshTokenDelegate;
    private final javax.inject.Provider<ShopApi> api;

    @Override
    public Object get() {
        // Returns a raw Object to satisfy the untyped Factory interface and delegates to
        // createShopRepository.
        return createShopRepository();
    }

    public ShopRepository createShopRepository() {
        // Providers are read in constructor argument order: network client, refresh delegate, then
        // API. The value that injectMembers returns is cast back to ShopRepository.
        return (ShopRepository)dagger.internal.MembersInjectors.injectMembers(this.membersInjector, new ShopRepository(((NetworkClient)this.networkController.get()), ((RefreshTokenDelegate)this.refreshTokenDelegate.get()), (ShopApi)this.api.get()));
    }

    static {
        assertionsOff = true;
    }

    /**
     * Static shortcut with the same effect as the constructor, returning the factory typed to
     * ShopRepository.
     */
    public static dagger.internal.Factory<ShopRepository> create(dagger.MembersInjector<ShopRepository> membersInjector, javax.inject.Provider<NetworkClient> networkController, javax.inject.Provider<RefreshTokenDelegate> refreshTokenDelegate, javax.inject.Provider<ShopApi> api) {
        return new ShopRepositoryFactory(membersInjector, networkController, refreshTokenDelegate, api);
    }

    /**
     * The four fields are assigned in parameter order inside the nested else branches.
     */
    public ShopRepositoryFactory(dagger.MembersInjector<ShopRepository> membersInjector, javax.inject.Provider<NetworkClient> networkController, javax.inject.Provider<RefreshTokenDelegate> refreshTokenDelegate, javax.inject.Provider<ShopApi> api) {
        if (!assertionsOff && membersInjector == null) {
            throw new AssertionError();
        } else {
            this.membersInjector = membersInjector;
            if (!assertionsOff && networkController == null) {
                throw new AssertionError();
            } else {
                this.networkController = networkController;
                if (!assertionsOff && refreshTokenDelegate == null) {
                    throw new AssertionError();
                } else {
                    this.refreshTokenDelegate = refreshTokenDelegate;
                    if (!assertionsOff && api == null) {
                        throw new AssertionError();
                    } else {
                        this.api = api;
                    }
                }
            }
        }
    }
}
