package no.dravanor.loyaltyapp.components.identity.delegates;

/**
 * The app's part in verifying a member's phone number (a setting of IdentityConfig).
 */
public interface MsisdnVerificationDelegate {
}
