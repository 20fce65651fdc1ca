/*
 * Builds the objects for one coupon category's details screen, binding each to the category id
 * fixed at construction. The dates operation, the coupons operation and the loader are built from
 * injected collaborators plus that id and the API key. The presenter then takes those three plus
 * the coupon config as arguments.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import java.util.Date;

import no.dravanor.loyaltyapp.components.analytics.api.OfferEvents;
import no.dravanor.loyaltyapp.components.coupons.BaseCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryLoader;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryPresenter;
import no.dravanor.loyaltyapp.components.coupons.details.data.CategoryCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.details.data.CouponDatesRepository;

public class CouponDetailsModule {
   /**
    * Read by the dates, coupons and loader providers; never changed after construction.
    */
   private final String categoryId;

   public CouponDetailsModule(String categoryId) {
      this.categoryId = categoryId;
   }

   public CachedCouponsOperation<Date> provideDate(CouponDatesRepository datesRepository, String apiKey) {
      return datesRepository.getDates(apiKey, this.categoryId);
   }

   public BaseCouponsOperation<Coupon> provideCouponsSource(CouponsRepository couponsRepository, String apiKey) {
      // Takes the id before the key, whereas getDates and CategoryLoader take the key first.
      return new CategoryCouponsOperation(couponsRepository, this.categoryId, apiKey);
   }

   public CategoryLoader provideCategoryLoader(OfferEvents offerEvents, String apiKey) {
      return new CategoryLoader(offerEvents, apiKey, this.categoryId);
   }

   public CategoryPresenter provideCategoryPresenter(BaseCouponsOperation<Coupon> source, CachedCouponsOperation<Date> dateInfo, CategoryLoader categoryLoader, CouponConfig careConfig) {
      return new CategoryPresenter(source, dateInfo, categoryLoader, careConfig);
   }
}
