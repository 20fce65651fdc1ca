package no.dravanor.loyaltyapp.components.identity.auth;

/**
 * Gives the label shown for a profile property, e.g. in an invalid-input message.
 */
public interface AuthInterceptor {

    String getPropertyLabel(String name);
}
