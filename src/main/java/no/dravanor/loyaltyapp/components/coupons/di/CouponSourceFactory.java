/*
 * Dagger factory that supplies the categories source by handing a CouponsRepository to
 * CouponsModule2.provideCategories, which wraps it in a CouponCategoriesSource with the module's
 * API key. The repository is taken from its provider on each call, and a null result throws from
 * Preconditions.checkNotNull. With assertionsDisabled always true, the constructor's null checks
 * never fire.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;

public final class CouponSourceFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final CouponsModule2 module;
    private final Provider<CouponsRepository> repositoryProvider;

    static {
        assertionsDisabled = true;
    }

    public CouponSourceFactory(CouponsModule2 module, Provider<CouponsRepository> repositoryProvider) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && repositoryProvider == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<CachedCouponsOperation<Category>> create(CouponsModule2 module, Provider<CouponsRepository> repositoryProvider) {
        return new CouponSourceFactory(module, repositoryProvider);
    }

    @Override
    public Object get() {
        return provideCouponSource();
    }

    /**
     * Each call builds a new CouponCategoriesSource in the module, so repeated calls give distinct
     * source objects around whatever repository the provider returns.
     */
    public CachedCouponsOperation<Category> provideCouponSource() {
        return Preconditions.checkNotNull(module.provideCategories(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
