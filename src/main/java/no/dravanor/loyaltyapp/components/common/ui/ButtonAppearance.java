/*
 * Turns a button on or off and dims it to 75% opacity while disabled, restoring full opacity when
 * enabled.
 */
package no.dravanor.loyaltyapp.components.common.ui;

import android.widget.Button;

public class ButtonAppearance
{
	public static void disable(Button button)
	{
		button.setEnabled(false);
		button.setAlpha(0.75f);
	}

	public static void enable(Button button)
	{
		button.setEnabled(true);
		button.setAlpha(1.0f);
	}
}
