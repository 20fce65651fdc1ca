/*
 * Builds a shop's multi-line address text. The formatted contact number comes first, then the
 * street line if there is one, then zip code and city. Each part is passed through sanitize, and
 * the joined results are passed through clean.
 */
package no.dravanor.loyaltyapp.components.shops;

import android.content.Context;

public class ShopAddressFormatter extends AddressFormatter {

    private PhoneNumberFormatter phoneFormatter;

    public ShopAddressFormatter(Context context, ShopsConfig config, PhoneNumberFormatter phoneFormatter) {
        super(context, config.getLocale());

        this.phoneFormatter = phoneFormatter;
    }

    private String formatLocation(no.dravanor.loyaltyapp.components.shops.api.Shop shop) {
        return clean(formatAddress(shop));
    }

    private String formatAddress(no.dravanor.loyaltyapp.components.shops.api.Shop shop) {
        // A null or empty address drops the street line. Example: zip 1234 and city Town give
        // "1234 Town"; with address "Road 1" the result is "Road 1", a line break, then "1234
        // Town".
        if (shop.getAddress() == null || shop.getAddress().isEmpty()) {
            return String.format("%s %s", sanitize(shop.getZipCode()), sanitize(shop.getCity()));
        }

        return String.format("%s\n" +
            "%s %s", sanitize(shop.getAddress()), sanitize(shop.getZipCode()), sanitize(shop.getCity()));
    }

    @Override
    public String format(no.dravanor.loyaltyapp.components.shops.api.Shop shop) {
        return clean(String.format("%s\n" +
            "%s", formatContact(shop), formatLocation(shop)));
    }

    public String formatContact(no.dravanor.loyaltyapp.components.shops.api.Shop shop) {
        String number = sanitize(shop.getContactNumber());
        // If parsing fails, PhoneNumberFormatter returns its fallback string resource with this
        // number inserted, so the contact line is never left unformatted.
        return phoneFormatter.formatPhoneNumber(number);
    }
}
