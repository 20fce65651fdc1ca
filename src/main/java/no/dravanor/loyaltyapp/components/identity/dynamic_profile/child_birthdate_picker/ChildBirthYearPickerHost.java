package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import no.dravanor.loyaltyapp.components.identity.pickers.PickerView;

/**
 * A screen that can ask the member for a child's birth year (the forced profile update).
 */
public interface ChildBirthYearPickerHost {

    PickerView<Integer> showChildBirthYearPicker(String title, int[] years);
}
