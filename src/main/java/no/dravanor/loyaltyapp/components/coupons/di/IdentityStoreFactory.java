/*
 * Supplies the SessionProvider for injection. It reads a CouponConfig from configProvider and
 * returns its session provider through CouponsModule.provideIdentityStore. Nothing new is
 * constructed.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

public final class IdentityStoreFactory implements Factory {
    private final CouponsModule module;
    private final Provider<CouponConfig> configProvider;

    public IdentityStoreFactory(CouponsModule module, Provider<CouponConfig> configProvider) {
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static Factory<SessionProvider> create(CouponsModule module, Provider<CouponConfig> configProvider) {
        return new IdentityStoreFactory(module, configProvider);
    }

    @Override
    public Object get() {
        return provideIdentityStore();
    }

    public SessionProvider provideIdentityStore() {
        // If the config has no session provider, this throws a NullPointerException with the
        // message below instead of injecting null.
        return Preconditions.checkNotNull(module.provideIdentityStore(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
