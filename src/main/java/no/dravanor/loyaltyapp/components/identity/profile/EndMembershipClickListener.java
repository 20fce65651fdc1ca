/*
 * Positive-button handler for the end-membership dialog: whatever button index arrives, it casts
 * the activity's presenter to ProfilePresenter2 and asks it to confirm ending the membership.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.content.DialogInterface;

final class EndMembershipClickListener implements DialogInterface.OnClickListener {
    private final ProfileActivity activity;

    private EndMembershipClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(ProfileActivity activity) {
        return new EndMembershipClickListener(activity) ;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        ((ProfilePresenter2)activity.getPresenter()).confirmEndMembership();
    }
}
