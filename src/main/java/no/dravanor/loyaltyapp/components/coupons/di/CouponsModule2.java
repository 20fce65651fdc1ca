/*
 * Holds the API key for the coupons scope and builds the coupon count, the categories source and
 * the details presenter from it. The Dagger factories call these methods; the key is set once and
 * passed into every source and presenter made here.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import no.dravanor.loyaltyapp.components.analytics.api.OfferEvents;
import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.categories.data.CouponCategoriesSource;
import no.dravanor.loyaltyapp.components.coupons.details.CouponDetailsPresenter;

public class CouponsModule2 {
    private final String apiKey;

    public CouponsModule2(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * Returns the activation time in seconds from the config, used as the coupon count.
     */
    public Integer getCount(CouponConfig component) {
        return component.getActivationTimeInSeconds();
    }

    public String getApiKey() {
        return apiKey;
    }

    /**
     * A new source is made on each call, pairing the given repository with this module's apiKey.
     */
    public CachedCouponsOperation<Category> provideCategories(CouponsRepository client) {
        return new CouponCategoriesSource(client, apiKey);
    }

    public CouponDetailsPresenter provideDetails(CachedCouponsOperation<Category> source, OfferEvents store) {
        return new CouponDetailsPresenter(apiKey, source, store);
    }
}
