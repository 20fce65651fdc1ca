/*
 * Switches the app's language by setting the JVM default locale and rewriting the application's
 * resource configuration, so later resource lookups use the new locale. On Android N and later it
 * uses the locale-list API, and before that the single locale field. Two fixed locales are offered
 * as constants for callers to pass in.
 */
package no.dravanor.loyaltyapp.components.common.ui;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleHelper
{
	public static final class SupportedLocales
	{
		public static final Locale SWEDISH = new Locale("sv", "SE");
		public static final Locale NORWEGIAN = new Locale("nb", "NO");
	}

	public static void setLocale(Application application, Locale locale)
	{
		Locale.setDefault(locale);
		applyLocale(application.getResources(), locale);
	}

	private static void applyLocale(Resources resources, Locale locale)
	{
		Configuration configuration = resources.getConfiguration();

		if (isLocaleListSupported())
		{
			// The list holds only this locale, so no fallback locales are kept.
			LocaleList localeList = new LocaleList(locale);
			configuration.setLocales(localeList);
		}
		else
		{
			configuration.locale = locale;
		}

		// Writing the edited configuration back is what makes resource lookups use the new locale.
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
	}

	private static boolean isLocaleListSupported()
	{
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
	}
}
