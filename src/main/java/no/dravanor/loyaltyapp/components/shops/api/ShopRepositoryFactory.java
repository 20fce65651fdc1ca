package no.dravanor.loyaltyapp.components.shops.api;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

public final class ShopRepositoryFactory implements a.a.b_2 {

    // Always true, so the null checks in the constructor never fire.
    private static final boolean assertionsOff;
    private final a.a_2<ShopRepository> membersInjector;
    private final javax.a.a_2<NetworkClient> networkController;
    private final javax.a.a_2<RefreshTokenDelegate> refreshTokenDelegate;
    private final javax.a.a_2<ShopApi> api;

    /**
     * Each call builds a new ShopRepository, and each repository runs createCache in its own
     * constructor.
     */
    @Override
    public Object a() {
        return createShopRepository();
    }

    public ShopRepository createShopRepository() {
        return (ShopRepository)a.a.c_2.a(this.membersInjector, new ShopRepository(((NetworkClient)this.networkController.a()), ((RefreshTokenDelegate)this.refreshTokenDelegate.a()), (ShopApi)this.api.a()));
    }

    static {
        assertionsOff = true;
    }

    public static a.a.b_2<ShopRepository> create(a.a_2<ShopRepository> membersInjector, javax.a.a_2<NetworkClient> networkController, javax.a.a_2<RefreshTokenDelegate> refreshTokenDelegate, javax.a.a_2<ShopApi> api) {
        return new ShopRepositoryFactory(membersInjector, networkController, refreshTokenDelegate, api);
    }

    /**
     * Null providers are stored as given. They surface as a NullPointerException only later, when
     * createShopRepository calls a() on them.
     */
    public ShopRepositoryFactory(a.a_2<ShopRepository> membersInjector, javax.a.a_2<NetworkClient> networkController, javax.a.a_2<RefreshTokenDelegate> refreshTokenDelegate, javax.a.a_2<ShopApi> api) {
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
