package no.dravanor.loyaltyapp.components.core.settings;

/**
 * App-wide settings a feature is configured with (opening hours gets it from its OpeningHours
 * config and hands it to its presenter).
 */
public class AppSettings
{
}
