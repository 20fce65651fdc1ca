/*
 * Builds the OpeningHours feature configuration in one builder chain from fixed literals, the
 * backend base URL, the HTTP client and the drawer factory.
 */
package no.dravanor.loyaltyapp.app.di;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;
import no.dravanor.loyaltyapp.components.core.settings.AppSettings;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHours;

/**
 * The opening hours feature's settings: the backend, the mall it shows, the app's HTTP client and
 * drawer.
 */
public final class OpeningHoursModule {

    public OpeningHours provideOpeningHours(DmpTracker tracker, NavigationDrawerFactory drawerFactory, OkHttpClient httpClient) {
        // A new AppSettings is created on every call, and one literal serves as both the API key
        // and the mall config. The mode is fixed to NEW_SCRAPPER.
        return OpeningHours.builder()
                .mode(OpeningHours.OpeningHoursMode.NEW_SCRAPPER)
                .apiKey("loren_torg")
                .settings(new AppSettings())
                .baseUrl(AppModule2.getBackendBaseUrl())
                .httpClient(httpClient)
                .navigationDrawerFactory(drawerFactory)
                .shoppingMallConfig("loren_torg")
                .build();
    }
}
