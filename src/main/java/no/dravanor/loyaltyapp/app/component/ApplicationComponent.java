/*
 * Declares the app-wide objects that activity-level components pull in. ApplicationComponentImpl
 * implements each getter by returning one cached instance. LauncherActivityComponent and
 * WebViewComponent call some of these getters through forwarding factories that reject null
 * results. Go by the return types, not the getter names, to see what each method hands out.
 */
package no.dravanor.loyaltyapp.app.component;

import okhttp3.OkHttpClient;
import no.dravanor.loyaltyapp.app.NavigationList;
import no.dravanor.loyaltyapp.app.TrackerAnalytics;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingConfig;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.navigation.AppComponent;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityTracker;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHours;
import no.dravanor.loyaltyapp.components.pusher.Pusher;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import no.dravanor.loyaltyapp.components.vcs.Vcs;
import no.dravanor.loyaltyapp.components.welcome.WelcomeConfig;

public interface ApplicationComponent {

    NavigationList getNavigator();

    OkHttpClient getHttpClient();

    /**
     * LauncherActivityComponent and WebViewComponent both forward this TrackerAnalytics into their
     * activity injectors.
     */
    TrackerAnalytics getAppSettings();

    SessionProvider getLoginManager();

    /**
     * WebViewComponent passes this AuthenticationNavigatorFactory to
     * AuthenticationNavigator_Factory to build its per-activity AuthenticationNavigator.
     */
    AuthenticationNavigatorFactory getUserRepository();

    IdentityTracker getUserSession();

    /**
     * WebViewComponent feeds this RefreshTokenDelegate to the GameWebActivity and WebViewActivity
     * injectors.
     */
    RefreshTokenDelegate getTokenStore();

    ArticlesConfig getArticleRepository();

    CouponConfig getCouponRepository();

    IdentityConfig getProfileRepository();

    OpeningHours getOpeningHoursRepository();

    ShopsConfig getShopRepository();

    WelcomeConfig getWelcomeRepository();

    Pusher getPusher();

    AppLinkingConfig getAppLinkingRouter();

    AppComponent getCommonComponent();

    Vcs getVcsClient();

    GeofencingConfig getGeofencingManager();

}
