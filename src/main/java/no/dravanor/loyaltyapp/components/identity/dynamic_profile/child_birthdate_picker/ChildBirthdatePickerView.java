package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import no.dravanor.loyaltyapp.components.identity.pickers.PickerView;

/**
 * A screen that can ask the member for a child's birth year (the profile).
 */
public interface ChildBirthdatePickerView {

    PickerView<Integer> showChildBirthdatePicker(String alias, int[] years);
}
