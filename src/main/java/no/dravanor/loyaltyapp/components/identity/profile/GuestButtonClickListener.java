/*
 * Click handler for the guest-state button that sends the user to profile editing through
 * ProfileActivity.openEditProfile, which hands the request to the presenter.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.view.View;

final class GuestButtonClickListener implements View.OnClickListener {
    private final ProfileActivity activity;

    private GuestButtonClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ProfileActivity activity) {
        return new GuestButtonClickListener(activity) ;
    }

    @Override
    public void onClick(View view) {
        activity.openEditProfile();
    }
}
