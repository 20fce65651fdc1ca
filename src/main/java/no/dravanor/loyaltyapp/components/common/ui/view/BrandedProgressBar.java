/*
 * ProgressBar that hands itself to WidgetStyler for tinting as soon as it is constructed.
 */
package no.dravanor.loyaltyapp.components.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import no.dravanor.loyaltyapp.components.common.ui.WidgetStyler;

/**
 * Indeterminate progress spinner drawn in the app's primary color.
 */
public class BrandedProgressBar extends ProgressBar
{
	/**
	 * The two-argument constructor is the one the layout inflater calls for a view declared in
	 * XML.
	 */
	public BrandedProgressBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Runs after ProgressBar's own setup, so the tint is applied on top of the drawable that
		// setup chose.
		WidgetStyler.tintProgressBar(this, context);
	}
}
