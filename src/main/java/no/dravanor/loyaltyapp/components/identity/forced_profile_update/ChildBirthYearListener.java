/*
 * Forwards a year chosen in the child birth-year picker to the page the pager currently shows,
 * storing it in that page's "child_birth_years" field. The activity's pager and adapter must be
 * set up before a selection arrives, and the item must be an Integer.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import no.dravanor.loyaltyapp.components.identity.pickers.PickerCallback;

final class ChildBirthYearListener implements PickerCallback {
	
	private final ProfileUpdateActivity activity;

    private ChildBirthYearListener(ProfileUpdateActivity activity) {
		this.activity = activity;
	}
	
	public static PickerCallback create(ProfileUpdateActivity activity) {
        return new ChildBirthYearListener(activity);
    }

    @Override
	public void onValueSelected(Object item, String s) {
        final ProfileUpdatePageFragment f = (ProfileUpdatePageFragment) activity.pagerAdapter.getItemAt(activity.viewPager.getCurrentItem());
        f.setPickerValue((Integer) item, "child_birth_years");
	}

}
