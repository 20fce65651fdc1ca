/*
 * Assembles a GeofencingConfig from fixed values and the injected drawer factory, HTTP client and
 * tracker. The tracker is not set directly; it is wrapped in a GeofenceEventsImpl, and that
 * wrapper becomes the config's analytics.
 */
package no.dravanor.loyaltyapp.app.di;

import java.util.Locale;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.analytics.impl.GeofenceEventsImpl;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;

/**
 * The geofencing component's settings: the backend and the mall's geofence file, the app's HTTP
 * client and drawer.
 */
public final class GeofencingModule {

    public GeofencingConfig provideGeofencingConfig(NavigationDrawerFactory drawerFactory, OkHttpClient httpClient, DmpTracker tracker) {
        // The locale is Locale.getDefault() at the moment of this call, so a config built earlier
        // keeps the old locale if the default changes later.
        return GeofencingConfig.Companion.builder()
                .setApiBaseUrl(AppModule2.getBackendBaseUrl())
                .setFileSlug("loren_torg")
                .setBuildFlavor("production")
                .setOkHttpClient(httpClient)
                .setMainNavigationActivityDelegateFactory(drawerFactory)
                .setAnalytics(new GeofenceEventsImpl(tracker))
                .setAppLocale(Locale.getDefault())
                .build();
    }
}
