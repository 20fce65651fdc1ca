package no.dravanor.loyaltyapp.components.common.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message as a toast; duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
public class ToastHelper
{
	public static void show(Context context, CharSequence text, int duration)
	{
		Toast.makeText(context, text, duration).show();
	}

	public static void show(Context context, int stringRes, int duration)
	{
		Toast.makeText(context, stringRes, duration).show();
	}

	public static void showToast(Context context, int stringRes, int duration)
	{
		show(context, stringRes, duration);
	}
}
