package no.dravanor.loyaltyapp.components.common.ui;

import android.app.Application;
import android.support.v7.app.AppCompatDelegate;

public final class UiInitializer
{
	/**
	 * Runs once at start, before any screen: lets drawable resources (drawer and menu icons) be
	 * vector drawables on the pre-Lollipop versions the app supports.
	 */
	public static void initialize(Application application)
	{
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}
}
