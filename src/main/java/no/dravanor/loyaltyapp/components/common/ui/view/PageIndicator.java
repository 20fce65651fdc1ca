package no.dravanor.loyaltyapp.components.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot of a PageIndicatorGroup. Its look (background, size, margins) comes from the style the
 * group's factory themes it with; subclasses show how selected it is.
 */
public abstract class PageIndicator extends View
{
	public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	/**
	 * 0 is not selected, 1 fully selected; values between blend while the pager scrolls.
	 */
	public abstract void setSelectionLevel(float level);
}
