package no.dravanor.loyaltyapp.components.identity.domain;

/**
 * A phone number split into its country calling code and subscriber number, both as digits with
 * no "+". getValue is the full number.
 */
public interface Msisdn {

    String getFullNumber();

    String getCountryPrefix();

    String getSubscriberNumber();

    default String getValue() {
        return getFullNumber();
    }
}
