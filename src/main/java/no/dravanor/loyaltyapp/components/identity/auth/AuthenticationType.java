package no.dravanor.loyaltyapp.components.identity.auth;

/**
 * How the member logged in: by e-mail or by phone number.
 */
public enum AuthenticationType {
    EMAIL,
    MSISDN
}
