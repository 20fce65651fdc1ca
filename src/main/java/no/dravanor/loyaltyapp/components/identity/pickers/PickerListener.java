package no.dravanor.loyaltyapp.components.identity.pickers;

import no.dravanor.loyaltyapp.components.identity.FieldErrorView;

/**
 * Hears a value picked for a form field, as the text the field shows.
 */
public interface PickerListener {

    void onPicked(FieldErrorView field, String value);
}
