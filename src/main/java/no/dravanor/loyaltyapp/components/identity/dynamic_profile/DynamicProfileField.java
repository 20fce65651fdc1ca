/*
 * Creates and drives the views of one dynamic profile field. create adds a switch for a consent,
 * or a label over a text field otherwise, and wires up the picker or validation on focus loss. The
 * returned object then reads and writes the text and shows failed checks both through the base
 * class and as the text view's own error.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.identity.ConsentsBinder;
import no.dravanor.loyaltyapp.components.identity.FieldErrorView;
import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.InFormPickerView;

/**
 * A profile property typed into a text field (or, with a picker, picked into one); a failed check
 * shows its message on the field.
 */
public class DynamicProfileField extends FieldErrorView<TextView> {

    public DynamicProfileField(FormField field, TextView view) {
        super(field, view);
    }

    /**
     * Adds the view of the field to the container: a label over a text field, or a switch for a
     * consent. Fields with a picker open it when tapped while the binder is attached.
     */
    public static FieldErrorView create(ViewGroup container, final FormField<?> field, final ConsentsBinder binder) {
        Context context = container.getContext();
        DynamicProfileConfig config = field.getDynamicProfile();
        // A consent gets only the switch, with no label, icon, required mark or listeners.
        if (config.isConsent()) {
            Switch consent = new Switch(context);
            consent.setText(config.getLabel());
            container.addView(consent);
            return new ConsentField(field, consent);
        }
        TextView label = new TextView(context);
        label.setText(config.getLabel());
        TextView input;
        // Fields with a picker use InFormPickerView instead of an editable field; only typed
        // fields get a keyboard type from the config.
        if (field.getPicker() != null) {
            input = new InFormPickerView(context);
        } else {
            input = new EditText(context);
            input.setInputType(config.getInputType());
        }
        input.setId(View.generateViewId());
        input.setHint(config.getLabel());
        input.setCompoundDrawablesWithIntrinsicBounds(config.getIconResId(), 0, 0, 0);
        input.setEnabled(field.isEnabled());
        final DynamicProfileField view = new DynamicProfileField(field, input);
        // The mark goes on the label before the label is added, so a required field shows it from
        // the start.
        if (field.isRequired()) {
            view.appendRequiredMark(label);
        }
        container.addView(label);
        container.addView(input);
        if (field.getPicker() != null) {
            // Taps do nothing while the binder is detached, so no dialog opens from a detached
            // form.
            input.setOnClickListener(v -> {
                if (binder.isAttached()) {
                    view.pickDate(config.getDateFormat());
                }
            });
        } else if (field.isLiveValidation()) {
            input.setOnFocusChangeListener((v, focused) -> {
                if (!focused) {
                    view.validate();
                }
            });
        }
        return view;
    }

    private void pickDate(String format) {
        final SimpleDateFormat dates = new SimpleDateFormat(format, Locale.US);
        final Calendar date = Calendar.getInstance();
        try {
            // Opens the dialog at the date already in the field; text not in the format, such as
            // an empty field, throws ParseException and leaves the calendar at today.
            date.setTime(dates.parse(getValue()));
        } catch (ParseException e) {
            // starts at today
        }
        new DatePickerDialog(getContext(), (picker, year, month, day) -> {
            // Calendar and DatePickerDialog both count months from 0, so the picked month passes
            // straight through; the date is formatted back in the field's format before it reaches
            // the listener.
            date.set(year, month, day);
            getField().getListener().onPicked(this, dates.format(date.getTime()));
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        view.setError(error);
    }

    @Override
    public void clearError() {
        super.clearError();
        view.setError(null);
    }

    @Override
    public void validate() {
        // Removes the text view's old error first, so it does not stay after a check that now
        // passes.
        view.setError(null);
        super.validate();
    }

    @Override
    public void setValue(String value) {
        view.setText(value);
    }

    @Override
    public String getValue() {
        // Trimmed, so a value of only spaces reads as empty and is left out of the request map.
        return view.getText().toString().trim();
    }
}
