package no.dravanor.loyaltyapp.components.core;

import java.util.Locale;

/**
 * An Application that fixes the locale its screens use; null leaves the locale as it is.
 */
public interface ForceLocaleApplication
{
	Locale getLocale();
}
