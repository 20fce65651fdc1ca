/*
 * Provides a CouponDatesRepository. It asks couponsProvider for a CouponsRepository and passes it
 * to CouponsModule.provideDetailsPresenter, which wraps it in a new CouponDatesRepository.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.details.data.CouponDatesRepository;

/**
 * This class is used by Dagger to create the repository of coupon use dates.
 */
public final class CouponDetailsPresenterFactory implements Factory {
    private final CouponsModule module;
    private final Provider<CouponsRepository> couponsProvider;

    public CouponDetailsPresenterFactory(CouponsModule module, Provider<CouponsRepository> couponsProvider) {
        assert module != null;
        this.module = module;
        assert couponsProvider != null;
        this.couponsProvider = couponsProvider;
    }

    public static Factory<CouponDatesRepository> create(CouponsModule module, Provider<CouponsRepository> couponsProvider) {
        return new CouponDetailsPresenterFactory(module, couponsProvider);
    }

    @Override
    public Object get() {
        return provideDetailsPresenter();
    }

    /**
     * The return type is CouponDatesRepository, matching the Factory<CouponDatesRepository> handed
     * out by create. A null from the module becomes a NullPointerException with the message below.
     */
    public CouponDatesRepository provideDetailsPresenter() {
        return Preconditions.checkNotNull(module.provideDetailsPresenter(couponsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
