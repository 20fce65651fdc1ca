/*
 * Handles a page's next button. It validates the form and, only when it is valid, posts a
 * SaveProfileEvent carrying the mapped personal details and the page's field keys.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import android.view.View;

import java.util.ArrayList;

final class NextClickListener implements View.OnClickListener {

    private final ProfileUpdatePageFragment fragment;

    private NextClickListener(ProfileUpdatePageFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ProfileUpdatePageFragment fragment) {
        return new NextClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        // Errors are cleared before validating so that marks from an earlier attempt don't linger
        // once the form is valid.
        fragment.formController.clearErrors();
        fragment.formController.validate();
        if (fragment.formController.isValid()) {
            ArrayList<String> fields = new ArrayList<>(fragment.pageModel.fields.keySet());
            fragment.eventBus.post(
                    new SaveProfileEvent(
                            fragment.buildPersonalDetails(fragment.formController), fields
                    )
            );
        } else {
            fragment.buildPersonalDetails(fragment.formController.getForm().getBinder());
        }
    }
}
