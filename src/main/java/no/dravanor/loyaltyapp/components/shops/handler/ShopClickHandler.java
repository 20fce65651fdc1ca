/*
 * Builds one AlertDialog per tap from the Shop's fields and shows it at once; the activity
 * supplies the strings, the dialog's context, and the dial and start-activity actions behind the
 * buttons.
 */
package no.dravanor.loyaltyapp.components.shops.handler;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import java.util.List;

import no.dravanor.loyaltyapp.components.shops.PhoneNumberFormatter;
import no.dravanor.loyaltyapp.components.shops.R;
import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivity;
import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.mapper.OpeningHoursMapper;

/**
 * Opens a tapped shop: a dialog with its name, its opening hours (the text, else a line per run of
 * days, as its row shows them) when the list shows opening hours, and a button for each way to reach it that it has: call, website, e-mail.
 */
public class ShopClickHandler {

    private final boolean openingHoursEnabled;
    private final PhoneNumberFormatter phoneNumberFormatter;

    public ShopClickHandler(boolean openingHoursEnabled, PhoneNumberFormatter phoneNumberFormatter) {
        this.openingHoursEnabled = openingHoursEnabled;
        this.phoneNumberFormatter = phoneNumberFormatter;
    }

    public void onShopClicked(final Shop shop, final ShopCollectionActivity activity) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setTitle(shop.getName());
        // The by-day groups are computed on every tap, even when opening hours are off or the text
        // form will be used.
        List<OpeningHoursMapper.Group> byDay = new OpeningHoursMapper(activity).groupsFor(shop);
        if (openingHoursEnabled && shop.getOpeningHours() != null) {
            dialog.setMessage(shop.getOpeningHours());
        } else if (openingHoursEnabled && byDay != null) {
            StringBuilder hours = new StringBuilder();
            for (OpeningHoursMapper.Group group : byDay) {
                for (OpeningHoursMapper.Entry entry : group.getEntries()) {
                    // Entries from all weeks are joined into one message, with a newline before
                    // every entry but the first, e.g. "Monday–Friday: 10–20\nSaturday: 10–18";
                    // nothing marks a week boundary.
                    hours.append(hours.length() == 0 ? "" : "\n").append(entry.getLabel()).append(": ").append(entry.getHours());
                }
            }
            dialog.setMessage(hours);
        }
        // AlertDialog has one positive, one neutral and one negative slot, so call, website and
        // e-mail each take one; a blank or missing value leaves its slot empty.
        if (!isBlank(shop.getContactNumber())) {
            // The label shows the formatted number, while the dial action gets the raw contact
            // number.
            dialog.setPositiveButton(activity.getString(R.string.shops_call, phoneNumberFormatter.formatPhoneNumber(shop.getContactNumber())),
                    (d, which) -> activity.dialPhoneNumber(shop.getContactNumber()));
        }
        if (!isBlank(shop.getUrl())) {
            dialog.setNeutralButton(R.string.shops_website,
                    (d, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shop.getUrl()))));
        }
        if (!isBlank(shop.getEmail())) {
            dialog.setNegativeButton(R.string.shops_email,
                    (d, which) -> activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", shop.getEmail(), null))));
        }
        dialog.show();
    }

    /**
     * True for null, empty or whitespace-only text such as "  ".
     */
    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
