/*
 * Supplies a RefreshTokenDelegate that the module's provideRefreshTokenDelegate builds from the
 * current IdentityConfig. get() and createInstance() do the same work, and nothing is cached
 * between calls.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;

public final class CacheFactory implements Factory<RefreshTokenDelegate> {
    private final IdentityModule3 module;
    private final Provider<IdentityConfig> identityProvider;

    public CacheFactory(
            IdentityModule3 module,
            Provider<IdentityConfig> identityProvider) {
        assert module != null;
        this.module = module;
        assert identityProvider != null;
        this.identityProvider = identityProvider;
    }

    public static Factory<RefreshTokenDelegate> create(
            IdentityModule3 module,
            Provider<IdentityConfig> identityProvider) {
        return new CacheFactory(module, identityProvider);
    }

    @Override
    public RefreshTokenDelegate get() {
        return createInstance();
    }

    public RefreshTokenDelegate createInstance() {
        // The config provider is resolved on every call, so each delegate is built from whatever
        // IdentityConfig that provider returns at that moment. A null from the module raises
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideRefreshTokenDelegate(identityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
