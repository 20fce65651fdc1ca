/*
 * Adapts CouponDetailsModule.provideCategoryPresenter to Dagger's Factory interface. Four
 * providers supply the coupons operation, the dates operation, the category loader and the coupon
 * config. All are resolved when provideCategoryPresenter runs and passed straight to the module,
 * which constructs the CategoryPresenter. In DaggerCouponComponent the first three providers are
 * DoubleCheck-wrapped per details subcomponent, so repeated builds within one subcomponent receive
 * the same three instances.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import java.util.Date;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.BaseCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryLoader;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryPresenter;

public final class ProvidePresenterFactory implements Factory {
   private final CouponDetailsModule module;
   private final Provider<BaseCouponsOperation<Coupon>> sourceProvider;
   private final Provider<CachedCouponsOperation<Date>> dateProvider;
   private final Provider<CategoryLoader> categoryLoaderProvider;
   private final Provider<CouponConfig> couponConfigProvider;

   /**
    * Each provider is asserted non-null, which is checked only when assertions are enabled.
    */
   public ProvidePresenterFactory(CouponDetailsModule module, Provider<BaseCouponsOperation<Coupon>> sourceProvider, Provider<CachedCouponsOperation<Date>> dateProvider, Provider<CategoryLoader> categoryLoaderProvider, Provider<CouponConfig> couponConfigProvider) {
      assert module != null;

      this.module = module;

      assert sourceProvider != null;

      this.sourceProvider = sourceProvider;

      assert dateProvider != null;

      this.dateProvider = dateProvider;

      assert categoryLoaderProvider != null;

      this.categoryLoaderProvider = categoryLoaderProvider;

      assert couponConfigProvider != null;

      this.couponConfigProvider = couponConfigProvider;
   }

   public CategoryPresenter provideCategoryPresenter() {
      // Arguments are fetched left to right, so the coupons source resolves before the dates,
      // loader and config; a null presenter raises NullPointerException.
      return Preconditions.checkNotNull(this.module.provideCategoryPresenter(this.sourceProvider.get(), this.dateProvider.get(), this.categoryLoaderProvider.get(), this.couponConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<CategoryPresenter> create(CouponDetailsModule module, Provider<BaseCouponsOperation<Coupon>> sourceProvider, Provider<CachedCouponsOperation<Date>> dateProvider, Provider<CategoryLoader> categoryLoaderProvider, Provider<CouponConfig> couponConfigProvider) {
      return new ProvidePresenterFactory(module, sourceProvider, dateProvider, categoryLoaderProvider, couponConfigProvider);
   }

   @Override
   public Object get() {
      return this.provideCategoryPresenter();
   }
}
