package no.dravanor.loyaltyapp.components.identity;

/**
 * The form factory the identity component hands to its form screens; the forms themselves come
 * from DynamicProfileManager and ConsentsAcceptancePresenter.
 */
public class ConsentsPresenter {
}
