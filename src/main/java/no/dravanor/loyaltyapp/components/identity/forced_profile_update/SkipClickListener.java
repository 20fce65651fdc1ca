/*
 * Skip handler for optional pages. A click posts a ProfileUpdateEvent on the fragment's event bus
 * without validating or saving the form.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import android.view.View;

final class SkipClickListener implements View.OnClickListener {
	
	private final ProfileUpdatePageFragment fragment;

    private SkipClickListener(ProfileUpdatePageFragment fragment) {
		this.fragment = fragment;
	}
	
	public static View.OnClickListener create(ProfileUpdatePageFragment fragment) {
        return new SkipClickListener(fragment);
    }

	@Override
	public void onClick(View v) {
		fragment.eventBus.post(new ProfileUpdateEvent());
	}

}
