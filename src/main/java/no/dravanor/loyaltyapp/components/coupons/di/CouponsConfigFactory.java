/*
 * Supplies the CouponConfig read by the settings, API, repository, identity and session factories.
 * get delegates to CouponsModule.provideCouponsConfig, which returns the config the application
 * exposes through getContent.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.coupons.CouponConfig;

public final class CouponsConfigFactory implements Factory {
    private final CouponsModule module;

    public CouponsConfigFactory(CouponsModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<CouponConfig> create(CouponsModule module) {
        return new CouponsConfigFactory(module);
    }

    @Override
    public Object get() {
        return provideCouponsConfig();
    }

    /**
     * A null config from the application is rejected here with a NullPointerException.
     */
    public CouponConfig provideCouponsConfig() {
        return Preconditions.checkNotNull(module.provideCouponsConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
