/*
 * Shows the years as a plain list in an alert dialog that onCreateDialog builds from the arguments
 * set by newInstance. A tap passes the year at the tapped position, together with the title, to
 * the callback set through either setter.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import no.dravanor.loyaltyapp.components.identity.pickers.PickerCallback;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerView;

/**
 * Lets the member pick one of the given years (a child's birth year); the callback hears the year
 * picked, with the dialog's title as alias.
 */
public class ChildBirthdatePickerDialog extends DialogFragment implements PickerView<Integer> {
    /**
     * Title and years live in the arguments bundle, so the dialog can rebuild its list after the
     * fragment is recreated.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_YEARS = "years";

    /**
     * Not kept in the arguments, so after recreation it stays null until it is set again, and taps
     * are ignored until then.
     */
    private PickerCallback callback;

    public static ChildBirthdatePickerDialog newInstance(String title, int[] years) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putIntArray(KEY_YEARS, years);
        ChildBirthdatePickerDialog dialog = new ChildBirthdatePickerDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setCallback(PickerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setPickerCallback(PickerCallback<Integer> callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String title = getArguments().getString(KEY_TITLE);
        final int[] years = getArguments().getIntArray(KEY_YEARS);
        // Each year is shown as its decimal text in the given order, so the tapped index maps
        // straight back into years.
        String[] items = new String[years.length];
        for (int i = 0; i < years.length; i++) {
            items[i] = String.valueOf(years[i]);
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setItems(items, (dialog, which) -> {
                    if (callback != null) {
                        callback.onValueSelected(years[which], title);
                    }
                })
                .create();
    }
}
