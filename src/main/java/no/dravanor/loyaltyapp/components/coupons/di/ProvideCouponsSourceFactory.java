/*
 * Adapts CouponDetailsModule.provideCouponsSource to Dagger's Factory interface; each call fetches
 * the repository and API key from their providers, and the module wraps them with its category id
 * in a new CategoryCouponsOperation.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.BaseCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;

public final class ProvideCouponsSourceFactory implements Factory {
   private final CouponDetailsModule module;
   private final Provider<CouponsRepository> couponsRepositoryProvider;
   private final Provider<String> apiKeyProvider;

   /**
    * Asserts guard against null only when assertions are enabled.
    */
   public ProvideCouponsSourceFactory(CouponDetailsModule module, Provider<CouponsRepository> couponsRepositoryProvider, Provider<String> apiKeyProvider) {
      assert module != null;

      this.module = module;

      assert couponsRepositoryProvider != null;

      this.couponsRepositoryProvider = couponsRepositoryProvider;

      assert apiKeyProvider != null;

      this.apiKeyProvider = apiKeyProvider;
   }

   public BaseCouponsOperation<Coupon> provideCouponsSource() {
      // Both providers are queried on every call; DaggerCouponComponent wraps this factory in
      // DoubleCheck so one subcomponent reuses one operation.
      return Preconditions.checkNotNull(this.module.provideCouponsSource(this.couponsRepositoryProvider.get(), this.apiKeyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   /**
    * Used by the details subcomponent to build its coupons provider.
    */
   public static Factory<BaseCouponsOperation<Coupon>> create(CouponDetailsModule module, Provider<CouponsRepository> couponsRepositoryProvider, Provider<String> apiKeyProvider) {
      return new ProvideCouponsSourceFactory(module, couponsRepositoryProvider, apiKeyProvider);
   }

   @Override
   public Object get() {
      return this.provideCouponsSource();
   }
}
