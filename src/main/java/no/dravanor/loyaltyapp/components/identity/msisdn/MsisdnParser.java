package no.dravanor.loyaltyapp.components.identity.msisdn;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.domain.Msisdn;

/**
 * Parses phone numbers against the supported countries; parse methods give null for a number
 * that none of them accepts.
 */
public interface MsisdnParser {

    List<Country> getCountries();

    Msisdn parse(String msisdn);

    Msisdn parseForRegion(String msisdn, String countryCode);

    Country getDefaultRegion();

    /**
     * One format per supported country, in the order of getCountries.
     */
    default List<MsisdnFormat> getSupportedFormats() {
        List<MsisdnFormat> formats = new ArrayList<>();
        for (Country country : getCountries()) {
            formats.add(new MsisdnFormat(country));
        }
        return formats;
    }

    default MsisdnFormat getDefaultFormat() {
        return new MsisdnFormat(getDefaultRegion());
    }
}
