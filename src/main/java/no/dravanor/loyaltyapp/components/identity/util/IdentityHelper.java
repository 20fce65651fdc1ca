package no.dravanor.loyaltyapp.components.identity.util;

/**
 * Logins as the identity backend knows them.
 */
public class IdentityHelper {

    /**
     * A phone number as typed, as a login: its digits, with the country code put first when the
     * number has none (8 digits or fewer), e.g. "912 34 567" and "47" give "4791234567".
     */
    public String msisdnLogin(String number, String countryCode) {
        String digits = number.replaceAll("\\D", "");
        return digits.length() <= 8 ? countryCode + digits : digits;
    }
}
