/*
 * Starts NavigationItemBuilder chains preset with the activities a destination opens. One variant
 * also takes an item id, which build turns into the launcher's request code.
 */
package no.dravanor.loyaltyapp.components.common.ui.navigation;

import android.app.Activity;

public class NavigationFactory
{
	public NavigationItemBuilder createWithId(int itemId, Class<? extends Activity>... activities)
	{
		return new NavigationItemBuilder().setActivities(activities).setItemId(itemId);
	}

	public NavigationItemBuilder create(Class<? extends Activity>... activities)
	{
		return new NavigationItemBuilder().setActivities(activities);
	}
}
