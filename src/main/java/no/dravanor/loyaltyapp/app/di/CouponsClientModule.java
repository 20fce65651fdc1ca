/*
 * Builds the coupons component's configuration on each call. It combines fixed values for the API
 * key and the date pattern with the backend URL from AppModule2 and the injected client, session,
 * navigator factory and drawer factory.
 */
package no.dravanor.loyaltyapp.app.di;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.analytics.api.OfferEvents;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

/**
 * The coupons component's settings: the backend and its key, the app's HTTP client, drawer and
 * session.
 */
public final class CouponsClientModule {

    /**
     * Unlike the articles config, the full backend URL is used here as the API base, not just its
     * host. The date pattern gives a two-digit day, a two-digit month and a four-digit year,
     * joined by dots in that order.
     */
    public CouponConfig provideCouponConfig(DmpTracker tracker,
                                            SessionProvider sessionProvider,
                                            NavigationDrawerFactory drawerFactory,
                                            AuthenticationNavigatorFactory navigatorFactory,
                                            OkHttpClient httpClient) {
        return CouponConfig.defaultBuilder()
                .setApiKey("loren_torg")
                .setApiBaseUrl(AppModule2.getBackendBaseUrl())
                .setDateFormatPattern("dd.MM.yyyy")
                .setOkHttpClient(httpClient)
                .setSessionProvider(sessionProvider)
                .setAuthenticationNavigatorFactory(navigatorFactory)
                .setMainNavigationActivityDelegateFactory(drawerFactory)
                .setAnalytics(new OfferEvents() { })
                .buildChecked();
    }
}
