/*
 * Dagger factory that builds a CouponDetailsPresenter through CouponsModule2.provideDetails. Each
 * provideDetails call pulls a categories source and an OfferEvents from their providers, so
 * whether the presenter shares them depends on how those providers are scoped. A null presenter is
 * rejected by Preconditions.checkNotNull.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.analytics.api.OfferEvents;
import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.details.CouponDetailsPresenter;

public final class CouponDetailsFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final CouponsModule2 module;
    private final Provider<CachedCouponsOperation<Category>> sourceProvider;
    private final Provider<OfferEvents> presenterProvider;

    static {
        assertionsDisabled = true;
    }

    /**
     * The three null checks are guarded by assertionsDisabled, which the static block sets to
     * true, so none of them runs and null arguments are stored as given.
     */
    public CouponDetailsFactory(CouponsModule2 module, Provider<CachedCouponsOperation<Category>> sourceProvider, Provider<OfferEvents> presenterProvider) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && sourceProvider == null) {
            throw new AssertionError();
        }
        this.sourceProvider = sourceProvider;
        if (!assertionsDisabled && presenterProvider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
    }

    public static Factory<CouponDetailsPresenter> create(CouponsModule2 module, Provider<CachedCouponsOperation<Category>> sourceProvider, Provider<OfferEvents> presenterProvider) {
        return new CouponDetailsFactory(module, sourceProvider, presenterProvider);
    }

    @Override
    public Object get() {
        return provideDetails();
    }

    /**
     * Both providers are read on every call, in order source then OfferEvents, and the module adds
     * its own apiKey when building the presenter.
     */
    public CouponDetailsPresenter provideDetails() {
        return Preconditions.checkNotNull(module.provideDetails(sourceProvider.get(), presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
