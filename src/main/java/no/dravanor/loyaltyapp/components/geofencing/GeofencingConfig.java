/*
 * Defines the immutable settings of the geofencing feature: API base URL, file slug, build flavor,
 * HTTP client, two day intervals, navigation drawer factory, analytics sink and app locale.
 * Instances are made through GeofencingConfigBuilder, and the companion's builder() returns the
 * GeofencingConfigImpl builder with three values preset.
 */
package no.dravanor.loyaltyapp.components.geofencing;

import okhttp3.OkHttpClient;

import java.util.Locale;

import no.dravanor.loyaltyapp.components.analytics.api.GeofenceEvents;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;

public abstract class GeofencingConfig {


    public abstract String apiBaseUrl();

    public abstract String fileSlug();

    public abstract String buildFlavor();

    public abstract OkHttpClient okHttpClient();

    public abstract int geofencesCheckTimeIntervalDays();

    public abstract int geofencingEnabledCheckTimeIntervalDays();

    public abstract NavigationDrawerFactory mainNavigationActivityDelegateFactory();

    public abstract GeofenceEvents analytics();

    public abstract Locale appLocale();

    public final static GeofencingConfigCompanion Companion = new GeofencingConfigCompanion();

    public static abstract class GeofencingConfigBuilder {

        public abstract GeofencingConfigBuilder setApiBaseUrl(String apiBaseUrl);

        public abstract GeofencingConfigBuilder setFileSlug(String fileSlug);

        public abstract GeofencingConfigBuilder setBuildFlavor(String buildFlavor);

        public abstract GeofencingConfigBuilder setOkHttpClient(OkHttpClient okHttpClient);

        public abstract GeofencingConfigBuilder setGeofencesCheckTimeIntervalDays(int value);

        public abstract GeofencingConfigBuilder setGeofencingEnabledCheckTimeIntervalDays(int value);

        public abstract GeofencingConfigBuilder setMainNavigationActivityDelegateFactory(NavigationDrawerFactory factory);

        public abstract GeofencingConfigBuilder setAnalytics(GeofenceEvents analytics);

        public abstract GeofencingConfigBuilder setAppLocale(Locale appLocale);

        public abstract GeofencingConfig build();

    }

    public static final class GeofencingConfigCompanion {

        private GeofencingConfigCompanion() {
        }

        public final GeofencingConfigBuilder builder() {
            // Presets the base URL, a geofences check interval of 1 and an enabled-check interval
            // of -1, and setters called later replace these. fileSlug, buildFlavor, okHttpClient,
            // the navigation factory, analytics and appLocale have no preset, so build throws
            // IllegalStateException until all six are set.
            return new GeofencingConfigImpl.GeofencingConfigImplBuilder()
                    .setApiBaseUrl("https://s3.eu-central-1.amazonaws.com/")
                    .setGeofencesCheckTimeIntervalDays(1)
                    .setGeofencingEnabledCheckTimeIntervalDays(-1);
        }


    }

}
