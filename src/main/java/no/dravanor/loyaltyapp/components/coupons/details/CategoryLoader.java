package no.dravanor.loyaltyapp.components.coupons.details;

import no.dravanor.loyaltyapp.components.analytics.api.OfferEvents;

/**
 * The offer events of one coupon of a category. OfferEvents has no events yet, so nothing is
 * tracked.
 */
public class CategoryLoader {
    private final OfferEvents offerEvents;
    private final String categoryId;
    private final String couponId;

    public CategoryLoader(OfferEvents offerEvents, String categoryId, String couponId) {
        this.offerEvents = offerEvents;
        this.categoryId = categoryId;
        this.couponId = couponId;
    }
}
