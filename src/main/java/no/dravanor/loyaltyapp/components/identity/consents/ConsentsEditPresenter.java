package no.dravanor.loyaltyapp.components.identity.consents;

/**
 * The presenter of a consents form in edit mode, as factories.IdentityComponent provides it; no
 * screen of the app opens such a form.
 */
public class ConsentsEditPresenter {
}
