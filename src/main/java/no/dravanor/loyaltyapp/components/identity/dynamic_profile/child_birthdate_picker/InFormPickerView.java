package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import android.content.Context;
import android.widget.TextView;

/**
 * A form field whose value is picked, not typed: it shows the value and opens its picker when
 * tapped.
 */
public class InFormPickerView extends TextView {

    public InFormPickerView(Context context) {
        super(context);
        setClickable(true);
    }

    public void setValue(String value) {
        setText(value);
    }
}
