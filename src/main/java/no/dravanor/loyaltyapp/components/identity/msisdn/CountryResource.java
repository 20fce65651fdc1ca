package no.dravanor.loyaltyapp.components.identity.msisdn;

/**
 * A country as the country code picker shows it.
 */
public interface CountryResource {

    /**
     * The calling code as digits with no "+", e.g. "47"; it is put before the number typed.
     */
    String getCountryCode();
}
