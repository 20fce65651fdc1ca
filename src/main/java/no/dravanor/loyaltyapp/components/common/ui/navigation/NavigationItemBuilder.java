/*
 * Collects the settings of a drawer entry and turns them into an ActivityLauncher. A label and an
 * icon are required. The activity list, flags and optional item id are passed on, pinned maps to
 * single-top launching, and clear-top adds intent flags.
 */
package no.dravanor.loyaltyapp.components.common.ui.navigation;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import no.dravanor.loyaltyapp.components.common.ui.navigation.launch.ActivityLauncher;

public class NavigationItemBuilder
{
	private List<Class<? extends Activity>> activities;

	private NavigationDestination.Section section;
	private Integer itemId;
	private Integer iconRes;
	private Integer labelRes;

	private boolean pinned;
	private boolean clearTop;

	/**
	 * Defaults to 1, so with DefaultItemsProvider an item left at this value shows under mask 0 or
	 * any mask with its lowest bit set.
	 */
	private int flags = 1;

	public NavigationItemBuilder setLabelRes(int labelRes)
	{
		this.labelRes = labelRes;
		return this;
	}

	public NavigationItemBuilder setActivities(Class<? extends Activity>... activities)
	{
		// Arrays.asList gives a fixed-size list backed by the passed array.
		this.activities = Arrays.asList(activities);
		return this;
	}

	public NavigationItemBuilder setPinned()
	{
		pinned = true;
		return this;
	}

	public NavigationItemBuilder setClearTop()
	{
		this.clearTop = true;
		return this;
	}

	public NavigationItemBuilder setIconRes(int iconRes)
	{
		this.iconRes = iconRes;
		return this;
	}

	public NavigationItemBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

	protected NavigationItemBuilder setItemId(int itemId)
	{
		this.itemId = itemId;
		return this;
	}

	public ActivityLauncher build()
	{
		// Throws when label or icon is missing; the activity list is not checked.
		if (labelRes == null || iconRes == null)
			throw new RuntimeException("navigation action cannot be built without label text or label icon!");

		// The label id goes through NavigationItem's int constructor, so it is stored as decimal
		// text.
		NavigationItem navigationItem = new NavigationItem(labelRes, iconRes);

		ActivityLauncher action = new ActivityLauncher(navigationItem, activities, flags);
		// Passed on whether true or false, so the launcher's single-top setting always mirrors
		// pinned.
		action.setSingleTop(pinned);

		if (section != null)
			action.setExtrasProvider(section);

		if (clearTop)
            action.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

		if (itemId != null)
			action.setRequestCode(itemId);

		return action;
	}
}
