/*
 * Accepts a drawer destination only when it is an ActivityLauncher whose activity list contains
 * the given activity class. DrawerController uses this answer to decide which menu item is shown
 * checked.
 */
package no.dravanor.loyaltyapp.components.common.ui.navigation;

import android.app.Activity;

import no.dravanor.loyaltyapp.components.common.ui.navigation.launch.ActivityLauncher;

public class ActivityItemFilter implements DrawerController.ItemFilter
{
	private Class<? extends Activity> activityType;

	public ActivityItemFilter(Class<? extends Activity> activityType)
	{
		this.activityType = activityType;
	}

	@Override
	public boolean accepts(NavigationDestination destination)
	{
		if (destination instanceof ActivityLauncher)
		{
			ActivityLauncher launcher = (ActivityLauncher)destination;

			for (Class<?> activity : launcher.getActivities())
			{
				// Exact class equality is required, so a subclass of activityType does not match.
				if (activity.equals(activityType))
					return true;
			}
		}

		return false;
	}
}
