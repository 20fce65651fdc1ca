package no.dravanor.loyaltyapp.components.identity.msisdn;

/**
 * One way a phone number may be written: in the numbering of one country.
 */
public final class MsisdnFormat {
    private final CountryResource countryResource;

    public MsisdnFormat(CountryResource countryResource) {
        this.countryResource = countryResource;
    }

    public CountryResource getCountryResource() {
        return countryResource;
    }
}
