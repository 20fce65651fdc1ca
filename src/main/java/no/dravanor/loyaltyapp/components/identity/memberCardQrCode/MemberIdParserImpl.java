package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

import java.util.Locale;

/**
 * The default MemberIdParser of IdentityConfig.builder(): the id as a card number of ten digits,
 * with leading zeros, e.g. "1001" gives "0000001001".
 */
public class MemberIdParserImpl implements MemberIdParser {

    @Override
    public String parse(String memberId) {
        return String.format(Locale.US, "%010d", Long.parseLong(memberId.trim()));
    }
}
