/*
 * Describes a drawer entry: its displayed item, a hook to prepare it with a context, and bit flags
 * that DefaultItemsProvider matches against its filter mask.
 */
package no.dravanor.loyaltyapp.components.common.ui.navigation;

import android.content.Context;

public interface NavigationDestination
{
	NavigationItem getNavigationItem();
	void prepare(Context context);
	int getFlags();

	/**
	 * Named sections, each carrying a fixed string key.
	 */
	enum Section
	{
		MAIN_NAVIGATION("main_navigation");

		private final String key;

		Section(String key)
		{

			this.key = key;
		}

		public String getKey()
		{
			return key;
		}
	}
}
