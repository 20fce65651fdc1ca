package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

/**
 * The default MemberIdParser of IdentityConfig.builder().
 */
public class MemberIdParserImpl implements MemberIdParser {
}
