/*
 * Adapts a libphonenumber PhoneNumber to Msisdn by copying it and exposing its numeric fields as
 * strings. For example, code 44 and national number 2071234567 give "442071234567"; the numeric
 * conversion drops any leading zero of the national number.
 */
package no.dravanor.loyaltyapp.components.identity.msisdn;

import com.google.i18n.phonenumbers.Phonenumber;

import no.dravanor.loyaltyapp.components.identity.domain.Msisdn;

class ParsedPhoneNumber extends Phonenumber.PhoneNumber implements Msisdn {

    public ParsedPhoneNumber(Phonenumber.PhoneNumber src) {
        mergeFrom(src);
    }

    @Override
    public String getFullNumber() {
        return getCountryPrefix() + getSubscriberNumber();
    }

    @Override
    public String getCountryPrefix() {
        return String.valueOf(getCountryCode());
    }

    @Override
    public String getSubscriberNumber() {
        return String.valueOf(getNationalNumber());
    }

}
