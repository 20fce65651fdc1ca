/*
 * Supplies the CouponStore that CouponsRepositoryFactory passes into the repository. get delegates
 * to CouponsModule.provideCouponsCache, which takes no inputs and returns a store built with its
 * no-argument constructor on each call.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.coupons.store.CouponStore;

/**
 * This class is used by Dagger to inject an instance of the coupon cache.
 */
public final class CouponsCacheFactory implements Factory {
    private final CouponsModule module;

    public CouponsCacheFactory(CouponsModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<CouponStore> create(CouponsModule module) {
        return new CouponsCacheFactory(module);
    }

    @Override
    public Object get() {
        return provideCouponsCache();
    }

    /**
     * Being in the same package is what lets this factory call the module's package-private
     * provideCouponsCache.
     */
    public CouponStore provideCouponsCache() {
        return Preconditions.checkNotNull(module.provideCouponsCache(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
