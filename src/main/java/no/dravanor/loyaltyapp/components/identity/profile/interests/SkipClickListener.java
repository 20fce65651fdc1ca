/*
 * Click listener for the skip button that forwards each click to the fragment's onSkip and ignores
 * which view was clicked. It holds a strong reference to the fragment.
 */
package no.dravanor.loyaltyapp.components.identity.profile.interests;

import android.view.View;

final class SkipClickListener implements View.OnClickListener {
    private final RequiredInterestsFragment fragment;

    private SkipClickListener(RequiredInterestsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(RequiredInterestsFragment fragment) {
        return new SkipClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onSkip();
    }
}
