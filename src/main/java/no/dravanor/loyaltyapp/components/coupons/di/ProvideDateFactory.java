/*
 * Adapts CouponDetailsModule.provideDate to Dagger's Factory interface: each call takes the dates
 * repository and API key from their providers, and the module asks the repository for the dates
 * operation of its category.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import java.util.Date;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.details.data.CouponDatesRepository;

public final class ProvideDateFactory implements Factory {
   private final CouponDetailsModule module;
   private final Provider<CouponDatesRepository> datesRepositoryProvider;
   private final Provider<String> apiKeyProvider;

   /**
    * The asserts run only with assertions enabled.
    */
   public ProvideDateFactory(CouponDetailsModule module, Provider<CouponDatesRepository> datesRepositoryProvider, Provider<String> apiKeyProvider) {
      assert module != null;

      this.module = module;

      assert datesRepositoryProvider != null;

      this.datesRepositoryProvider = datesRepositoryProvider;

      assert apiKeyProvider != null;

      this.apiKeyProvider = apiKeyProvider;
   }

   public CachedCouponsOperation<Date> provideDate() {
      // A null from the repository or module leads to NullPointerException with this message; in
      // DaggerCouponComponent the result is cached per details subcomponent by DoubleCheck.
      return Preconditions.checkNotNull(this.module.provideDate(this.datesRepositoryProvider.get(), this.apiKeyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<CachedCouponsOperation<Date>> create(CouponDetailsModule module, Provider<CouponDatesRepository> datesRepositoryProvider, Provider<String> apiKeyProvider) {
      return new ProvideDateFactory(module, datesRepositoryProvider, apiKeyProvider);
   }

   @Override
   public Object get() {
      return this.provideDate();
   }
}
