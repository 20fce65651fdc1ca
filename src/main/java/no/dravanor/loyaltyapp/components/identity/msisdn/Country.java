package no.dravanor.loyaltyapp.components.identity.msisdn;

import java.util.regex.Pattern;

/**
 * The countries whose phone numbers the app accepts: Norway first, then Sweden. A number must be
 * a mobile number of its country, which the pattern checks on the national number.
 */
public enum Country implements CountryResource {
    PRIMARY("NO", "47", "[49]\\d{7}"),
    SECONDARY("SE", "46", "7\\d{8}");

    private final Region region;
    private final String countryCode;
    private final Pattern numberPattern;

    Country(String regionCode, String countryCode, String numberPattern) {
        this.region = new Region(regionCode);
        this.countryCode = countryCode;
        this.numberPattern = Pattern.compile(numberPattern);
    }

    public Region getRegion() {
        return region;
    }

    /**
     * The calling code as digits with no "+", e.g. "47".
     */
    @Override
    public String getCountryCode() {
        return countryCode;
    }

    public Pattern getNumberPattern() {
        return numberPattern;
    }

    /**
     * A country's region as libphonenumber names it, e.g. "NO".
     */
    public static final class Region {
        private final String code;

        Region(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
