/*
 * Lets the caller decide how an AddressFormatter is built from a PhoneNumberFormatter, by
 * supplying a PresenterFactory at construction that createPresenter forwards to.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import no.dravanor.loyaltyapp.components.shops.AddressFormatter;
import no.dravanor.loyaltyapp.components.shops.PhoneNumberFormatter;

public class ShopPresenterModule {

    public interface PresenterFactory {
        AddressFormatter createPresenter(PhoneNumberFormatter phoneNumberFormatter);
    }

    private final PresenterFactory factory;

    public ShopPresenterModule(PresenterFactory factory) {
        this.factory = factory;
    }

    /**
     * A null factory passed to the constructor surfaces here as a NullPointerException.
     */
    public AddressFormatter createPresenter(PhoneNumberFormatter phoneNumberFormatter) {
        return factory.createPresenter(phoneNumberFormatter);
    }

}
