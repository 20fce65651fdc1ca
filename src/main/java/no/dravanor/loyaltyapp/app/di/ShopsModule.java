/*
 * Builds the shop list's ShopsConfig from defaultConfig(): the drawer factory, shared HTTP client,
 * session provider and refresh-token delegate are set on it together with the backend's base URL,
 * and build() returns the result. Each call makes a new config, and the base URL is read from
 * AppModule2 at the moment of the call.
 */
package no.dravanor.loyaltyapp.app.di;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.analytics.api.ShopEvents;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;

/**
 * The shop list's settings: the backend (title is its key, subtitle its base URL), the app's HTTP
 * client, drawer and session; the list shows categories, opening hours and favourites.
 */
public final class ShopsModule {

    public ShopsConfig provideShopsConfig(DmpTracker tracker,
                                          NavigationDrawerFactory drawerFactory,
                                          OkHttpClient httpClient,
                                          SessionProvider sessionProvider,
                                          RefreshTokenDelegate refreshTokenDelegate) {
        // Options this chain does not set stay as defaultConfig() has them; the three show-flags
        // turn on the category, opening-hours and favourite parts of the list.
        return ShopsConfig.defaultConfig()
                .setUiOptions(drawerFactory)
                .setDataStore(httpClient)
                .setApiConfig(new ShopEvents() { })
                .setAuthProvider(sessionProvider)
                .setUserSession(refreshTokenDelegate)
                .setTitle("loren_torg")
                .setSubtitle(AppModule2.getBackendBaseUrl())
                .setShowShopsCategories(true)
                .setShowShopsOpeningHours(true)
                .setShowShopsFavouriteState(true)
                .build();
    }
}
