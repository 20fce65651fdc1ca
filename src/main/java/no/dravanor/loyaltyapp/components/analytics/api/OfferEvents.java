package no.dravanor.loyaltyapp.components.analytics.api;

/**
 * Events of the coupon (offer) screens. The coupon code calls no event yet.
 */
public interface OfferEvents {
}
