/*
 * Supplies OfferEvents for injection. get reads a CouponConfig from configProvider, and
 * CouponsModule.provideSessionStore returns the config's analytics object, which
 * CategoriesPresenterFactory receives through its session provider.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.api.OfferEvents;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;

/**
 * This class is used by Dagger to provide the offer events from the coupon config.
 */
public final class SessionStoreFactory implements Factory {
    private final CouponsModule module;
    private final Provider<CouponConfig> configProvider;

    public SessionStoreFactory(CouponsModule module, Provider<CouponConfig> configProvider) {
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static Factory<OfferEvents> create(CouponsModule module, Provider<CouponConfig> configProvider) {
        return new SessionStoreFactory(module, configProvider);
    }

    @Override
    public Object get() {
        return provideSessionStore();
    }

    /**
     * No object is built here, so every call returns the analytics held by the config given at
     * that call. A null is rejected with a NullPointerException.
     */
    public OfferEvents provideSessionStore() {
        return Preconditions.checkNotNull(module.provideSessionStore(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
