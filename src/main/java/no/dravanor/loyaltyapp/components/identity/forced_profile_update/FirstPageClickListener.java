/*
 * Click handler for the first page's continue button. Each click posts a new
 * FirstPageContinueEvent on the fragment's event bus, so eventBus must be injected before the
 * first click.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import android.view.View;

final class FirstPageClickListener implements View.OnClickListener {
	
	private final FirstPageFragment fragment;

    private FirstPageClickListener(FirstPageFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnClickListener create(FirstPageFragment fragment) {
        return new FirstPageClickListener(fragment);
    }

	@Override
	public void onClick(View v) {
		this.fragment.eventBus.post(new FirstPageContinueEvent());
	}

}
