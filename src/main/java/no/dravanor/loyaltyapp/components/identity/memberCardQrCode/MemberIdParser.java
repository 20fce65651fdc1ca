package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

/**
 * Turns a member id into what the member card shows (a setting of IdentityConfig).
 */
public interface MemberIdParser {
}
