/*
 * Contract for anything that can hand out the current CouponConfig.
 */
package no.dravanor.loyaltyapp.components.coupons;

public interface CouponsContentProvider {
    CouponConfig getContent();
}
