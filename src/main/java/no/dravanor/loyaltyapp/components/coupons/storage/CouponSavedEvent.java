/*
 * An immutable pair built only through create(). CouponCategoriesPresenter calls equals on
 * categoryId(), so that value must not be null.
 */
package no.dravanor.loyaltyapp.components.coupons.storage;

import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;

/**
 * A coupon of a category, as it was saved.
 */
public final class CouponSavedEvent {
    private final String categoryId;
    private final Coupon coupon;

    private CouponSavedEvent(String categoryId, Coupon coupon) {
        this.categoryId = categoryId;
        this.coupon = coupon;
    }

    public static CouponSavedEvent create(String categoryId, Coupon coupon) {
        return new CouponSavedEvent(categoryId, coupon);
    }

    public String categoryId() {
        return categoryId;
    }

    public Coupon coupon() {
        return coupon;
    }
}
