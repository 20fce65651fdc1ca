package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

/**
 * Turns a member id into what the member card's QR code encodes (a setting of IdentityConfig).
 */
public interface MemberIdParser {

    String parse(String memberId);
}
