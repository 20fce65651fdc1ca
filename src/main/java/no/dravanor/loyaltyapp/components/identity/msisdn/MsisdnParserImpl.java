/*
 * Parses phone numbers with libphonenumber against a set of supported countries fixed at build
 * time. parseCandidates tries the input against every country and keeps each reading that is valid
 * and whose subscriber part fits that country's pattern. The strict methods then pick the
 * candidate whose country prefix matches a wanted code and throw InvalidNumberException otherwise;
 * parse and parseForRegion turn those exceptions into null. Instances come only from Builder.
 */
package no.dravanor.loyaltyapp.components.identity.msisdn;

import android.util.Log;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.domain.Msisdn;

public final class MsisdnParserImpl implements MsisdnParser {

    private final PhoneNumberUtil phoneUtil;
    private final List<Country> getCountries;
    private Country defaultRegion;

    private MsisdnParserImpl() {
        getCountries = new ArrayList<>();
        phoneUtil = PhoneNumberUtil.getInstance();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static MsisdnParser getDefault() {
        return builder().withDefaults().build();
    }

    @Override
    public List<Country> getCountries() {
        return getCountries;
    }

    @Override
    public Msisdn parse(String msisdn) {
        try {
            return parseStrict(msisdn);
        } catch (MsisdnFormatException | InvalidNumberException ex) {
            return null;
        }
    }

    @Override
    public Msisdn parseForRegion(String msisdn, String countryCode) {
        try {
            return parseStrictForRegion(msisdn, countryCode);
        } catch (MsisdnFormatException | InvalidNumberException ex) {
            return null;
        }
    }

    public Msisdn parseStrict(String msisdn) throws MsisdnFormatException, InvalidNumberException {
        List<Msisdn> parsedNumber = parseCandidates(msisdn);
        if (parsedNumber.size() > 0) {
            try {
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                Phonenumber.PhoneNumber phoneNumber = null;

                // The input is parsed again with a leading plus and no default region, so its
                // leading digits are read as the calling code. For example, 442071234567 reads as
                // code 44, and only a candidate with prefix "44" is accepted.
                phoneNumber = phoneUtil.parse("+" + msisdn, "");

                String country = String.valueOf(phoneNumber.getCountryCode());
                for (Msisdn parsed : parsedNumber) {
                    if (parsed.getCountryPrefix().equals(country)) {
                        return parsed;
                    }
                }
                throw new InvalidNumberException("Invalid number: " + msisdn);

            } catch (NumberParseException e) {
                e.printStackTrace();
                throw new InvalidNumberException("Invalid number: " + msisdn);
            }
        } else {
            Log.e("MsisdnParser", "invalid number: " + msisdn);
            throw new InvalidNumberException("Invalid number: " + msisdn);
        }
    }

    public Msisdn parseStrictForRegion(String msisdn, String countryCode)
            throws MsisdnFormatException, InvalidNumberException {
        List<Msisdn> parsedNumber = parseCandidates(msisdn);
        if (parsedNumber.size() > 0) {
            try {
                // Candidates are scanned in sorted-country order, and the first whose calling-code
                // prefix equals countryCode wins. countryCode must therefore be digits such as
                // "44", not a region letter code.
                for (Msisdn parsed : parsedNumber) {
                    if (parsed.getCountryPrefix().equals(countryCode)) {
                        return parsed;
                    }
                }
                throw new InvalidNumberException("Invalid number: " + msisdn);
            } catch (InvalidNumberException e) {
                e.printStackTrace();
                throw new InvalidNumberException("Invalid number: " + msisdn);
            }
        } else {
            Log.e("MsisdnParser", "invalid number: " + msisdn);
            throw new InvalidNumberException("Invalid number: " + msisdn);
        }
    }

    @Override
    public Country getDefaultRegion() {
        return defaultRegion;
    }

    private boolean matchesPattern(Msisdn parsed, Country country) {
        return country.getNumberPattern()
                .matcher(parsed.getSubscriberNumber())
                .matches();
    }

    private List<Msisdn> parseCandidates(String msisdn) {
        List<Msisdn> parsed = new ArrayList<>(getCountries.size());

        for (Country country : getCountries) {
            try {
                ParsedPhoneNumber parsedNumber = new ParsedPhoneNumber(phoneUtil.parse(msisdn, country.getRegion().getCode()));

                // A reading must pass both libphonenumber's validity check and the country's own
                // subscriber-number pattern. A parse failure for one country is logged, and the
                // loop moves on to the next.
                if (phoneUtil.isValidNumber(parsedNumber) && matchesPattern(parsedNumber, country)) {
                    parsed.add(parsedNumber);
                }
            } catch (NumberParseException e) {
                Log.e("MsisdnParser", "Number cannot be parsed: " + e.toString());
            }
        }

        return parsed;
    }

    public static class Builder {

        private static final boolean assertionsDisabled = true;
        private final Set<Country> countries;
        private final MsisdnParserImpl parser;

        private Builder() {
            countries = new HashSet<>();
            parser = new MsisdnParserImpl();
        }

        private void validate() {
            // assertionsDisabled is true, so neither check can throw, and a parser is returned
            // even when it has no countries or no default region.
            if (!assertionsDisabled && parser.getCountries.size() <= 0) {
                throw new AssertionError();
            }
            if (!assertionsDisabled && parser.defaultRegion == null) {
                throw new AssertionError();
            } else {
                return;
            }
        }

        public Builder withDefaults() {
            return addCountry(Country.PRIMARY).addCountry(Country.SECONDARY);
        }

        public Builder addCountry(Country country) {
            // the first country added becomes the default region
            if (parser.defaultRegion == null) {
                parser.defaultRegion = country;
            }

            // Countries are kept in a set, so adding one twice yields a single entry. The default
            // region stays the first country ever added.
            countries.add(country);
            return this;
        }

        public MsisdnParser build() {
            parser.getCountries.addAll(countries);
            // Sorting needs Country to be Comparable, and it fixes the order in which
            // parseCandidates tries the countries. A second build on the same Builder appends the
            // countries again to the same parser.
            Collections.sort(parser.getCountries);
            validate();
            return parser;
        }

    }
}
