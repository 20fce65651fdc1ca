package no.dravanor.loyaltyapp.components.shops;

import android.content.Context;

import java.util.Locale;

import no.dravanor.loyaltyapp.components.shops.api.Shop;

/**
 * Turns a shop into the texts of its list row: the name, and the details that a subclass formats.
 * The context and locale are the screen's; the helpers here need neither.
 */
public abstract class AddressFormatter {

    public AddressFormatter(Context context, Locale locale) {
    }

    public abstract String format(Shop shop);

    public String formatName(Shop shop) {
        return sanitize(shop.getName());
    }

    public String formatDetails(Shop shop) {
        return format(shop);
    }

    /** Trims each line and drops the empty ones: " \n0150 Oslo " gives "0150 Oslo". */
    protected String clean(String text) {
        StringBuilder result = new StringBuilder();
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty()) {
                result.append(result.length() == 0 ? "" : "\n").append(line.trim());
            }
        }
        return result.toString();
    }

    /** A missing value becomes "", others are trimmed. */
    protected String sanitize(String value) {
        return value == null ? "" : value.trim();
    }
}
