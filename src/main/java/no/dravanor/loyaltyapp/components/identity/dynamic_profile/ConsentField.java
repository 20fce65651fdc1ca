/*
 * Shows a consent as a two-state button and converts between its checked state and the strings
 * "true" and "false".
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import android.widget.CompoundButton;

import no.dravanor.loyaltyapp.components.identity.FieldErrorView;
import no.dravanor.loyaltyapp.components.identity.FormField;

/**
 * A consent as a switch; its value is "true" when given.
 */
public class ConsentField extends FieldErrorView<CompoundButton> {

    public ConsentField(FormField field, CompoundButton view) {
        super(field, view);
    }

    @Override
    public void setValue(String value) {
        // parseBoolean ignores case and gives false for null or any other text, so "yes", for
        // example, leaves the switch off.
        view.setChecked(Boolean.parseBoolean(value));
    }

    @Override
    public String getValue() {
        return String.valueOf(view.isChecked());
    }
}
