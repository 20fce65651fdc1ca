package no.dravanor.loyaltyapp.components.identity.errors;

/**
 * A profile property the backend rejected, with the reason, e.g. "msisdn" / "invalid".
 */
public final class ProfileError {
    public String property;

    public String code;
}
