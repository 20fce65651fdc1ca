/*
 * Forwards a value chosen in the child birthdate picker to the personal-details fragment, which it
 * finds by tag through the activity's fragment navigator, casting the value to Integer and storing
 * it under the fixed key "child_birth_years".
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.identity.pickers.PickerCallback;

final class ChildBirthdateCallback implements PickerCallback {
    private final ProfileActivity activity;

    private ChildBirthdateCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    public static PickerCallback create(ProfileActivity activity) {
        return new ChildBirthdateCallback(activity) ;
    }

    @Override
    public void onValueSelected(final Object value, final String alias) {
        ProfileFragment fragment = (ProfileFragment) activity.fragmentNavigator.findPersonalDetailsFragment();
        // The alias argument is not used; the key is always "child_birth_years". If no fragment
        // carries the personal-details tag, fragment is null and this call throws.
        fragment.setPickerValue((Integer) value, "child_birth_years");
    }
}
