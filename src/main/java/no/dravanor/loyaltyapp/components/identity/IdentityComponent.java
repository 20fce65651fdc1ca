package no.dravanor.loyaltyapp.components.identity;

/**
 * Implemented by the Application: gives the identity component its settings.
 */
public interface IdentityComponent {

    IdentityConfig getIdentityComponent();
}
