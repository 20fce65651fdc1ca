/*
 * Adapts CouponDetailsModule.provideCategoryLoader to Dagger's Factory interface, fetching the
 * OfferEvents and API key from their providers at each call and passing them with the module's
 * category id.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.api.OfferEvents;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryLoader;

public final class ProvideCategoryLoaderFactory implements Factory {
   private final CouponDetailsModule module;
   private final Provider<OfferEvents> offerEventsProvider;
   private final Provider<String> apiKeyProvider;

   /**
    * Null checks here are asserts, active only with assertions enabled.
    */
   public ProvideCategoryLoaderFactory(CouponDetailsModule module, Provider<OfferEvents> offerEventsProvider, Provider<String> apiKeyProvider) {
      assert module != null;

      this.module = module;

      assert offerEventsProvider != null;

      this.offerEventsProvider = offerEventsProvider;

      assert apiKeyProvider != null;

      this.apiKeyProvider = apiKeyProvider;
   }

   public CategoryLoader provideCategoryLoader() {
      // No caching here: each call builds a new CategoryLoader; DaggerCouponComponent wraps this
      // factory in DoubleCheck to share one per details subcomponent.
      return Preconditions.checkNotNull(this.module.provideCategoryLoader(this.offerEventsProvider.get(), this.apiKeyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<CategoryLoader> create(CouponDetailsModule module, Provider<OfferEvents> offerEventsProvider, Provider<String> apiKeyProvider) {
      return new ProvideCategoryLoaderFactory(module, offerEventsProvider, apiKeyProvider);
   }

   @Override
   public Object get() {
      return this.provideCategoryLoader();
   }
}
