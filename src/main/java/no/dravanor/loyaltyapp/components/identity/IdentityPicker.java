package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;

import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.pickers.PickerConfig;

/**
 * The pickers of one screen's forms (see Pickers), and the properties picked on pages of their own
 * rather than in a form (e.g. "interests"). None until set.
 */
public class IdentityPicker {
    private List<PickerConfig> pickers = Collections.emptyList();
    private List<String> fields = Collections.emptyList();

    public IdentityPicker(Activity activity) {
    }

    public IdentityPicker withPickers(List<PickerConfig> pickers) {
        this.pickers = pickers;
        return this;
    }

    public IdentityPicker withFields(List<String> fields) {
        this.fields = fields;
        return this;
    }

    public List<PickerConfig> getPickers() {
        return pickers;
    }

    public List<String> getFields() {
        return fields;
    }
}
