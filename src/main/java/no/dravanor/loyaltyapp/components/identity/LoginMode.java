package no.dravanor.loyaltyapp.components.identity;

/**
 * What the member logs in with: a phone number or an e-mail address.
 */
public enum LoginMode {
    Msisdn,
    Email
}
