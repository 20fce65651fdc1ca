package no.dravanor.loyaltyapp.components.analytics.api;

/**
 * Events of the shop screens. The shop code calls no event yet.
 */
public interface ShopEvents {
}
