/*
 * Holds a drawer entry's label and icon, where the label is either literal text or a string
 * resource id stored as decimal text.
 */
package no.dravanor.loyaltyapp.components.common.ui.navigation;

import android.content.Context;

public class NavigationItem
{
	protected String labelText;
	protected int iconRes;

	public NavigationItem(int labelRes, int iconRes)
	{
		// The resource id is kept as its decimal string, for example 42 becomes "42", and
		// resolveLabel parses it back.
		this(String.valueOf(labelRes), iconRes);
	}

	public NavigationItem(String labelText, int iconRes)
	{
		this.labelText = labelText;
		this.iconRes = iconRes;
	}

	public int getIconRes()
	{
		return iconRes;
	}

	public String resolveLabel(Context context)
	{
		try
		{
			// Text that parses as an integer is treated as a resource id. Anything else, such as
			// "Offers", lands in the catch and is returned unchanged.
			int resourceId = Integer.valueOf(labelText);
			return context.getString(resourceId);
		}
		catch (NumberFormatException e)
		{
			return labelText;
		}
	}

	/**
	 * Two items are equal when both label text and icon match.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (o instanceof NavigationItem)
		{
			NavigationItem item = (NavigationItem)o;
			return labelText.equals(item.labelText) && iconRes == item.iconRes;
		}

		return false;
	}
}
