/*
 * Holds the provide methods behind the identity factories in this package. Small methods return
 * the MSISDN parser, the session provider, two navigator factories, the post-login and post-logout
 * handlers and an analytics wrapper. provideIdentityConfig combines several of these with fixed
 * backend settings into one IdentityConfig. The module has no fields, so each result depends only
 * on its arguments and the static calls it makes. The factories call these methods on every get,
 * so the methods that use new return a fresh object per request.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;

import java.util.Locale;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.app.LogoutNavigator;
import no.dravanor.loyaltyapp.app.NavigationList;
import no.dravanor.loyaltyapp.app.SessionNavigationListener;
import no.dravanor.loyaltyapp.app.oauth.UserAgentHeader;
import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.analytics.impl.IdentityAnalyticsImpl;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityTracker;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.delegates.MsisdnVerificationDelegate;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParserImpl;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.identity.states.GuestStateAuthenticationNavigatorFactoryImpl;
import no.dravanor.loyaltyapp.components.identity.states.UnverifiedMsisdnStateNavigatorFactoryImpl;

/**
 * The member's session and what the app does around log-in and log-out, and the identity
 * component's settings.
 */
public final class IdentityModule {

    /**
     * Returns what MsisdnParserImpl.getDefault gives; whether that is one shared parser is decided
     * there.
     */
    public MsisdnParser provideMsisdnParser() {
        return MsisdnParserImpl.getDefault();
    }

    /**
     * Only forwards the context and the parser to Authenticator.getInstance, so whether callers
     * share one session object is up to that method.
     */
    public SessionProvider provideSessionProvider(Context context, MsisdnParser msisdnParser) {
        return Authenticator.getInstance(context, msisdnParser);
    }

    /**
     * GuestStateNavigatorFactory calls this. provideDefaultNavigatorFactory returns the same
     * interface type, backed by UnverifiedMsisdnStateNavigatorFactoryImpl.
     */
    public AuthenticationNavigatorFactory provideGuestStateNavigatorFactory() {
        return new GuestStateAuthenticationNavigatorFactoryImpl();
    }

    public AuthenticationNavigatorFactory provideDefaultNavigatorFactory() {
        return new UnverifiedMsisdnStateNavigatorFactoryImpl();
    }

    /**
     * The SessionNavigationListener built over the navigation list is what provideIdentityConfig
     * passes as the post-authentication operation.
     */
    public IdentityTracker providePostAuthenticationOperation(NavigationList navigationList) {
        return new SessionNavigationListener(navigationList);
    }

    public Analytics provideIdentityAnalytics(DmpTracker tracker) {
        return new IdentityAnalyticsImpl(tracker);
    }

    /**
     * The LogoutNavigator needs the session provider and the analytics as well as the context and
     * the navigation list. All four must resolve before a post-logout operation can be built.
     */
    public PostLogoutOperation providePostLogoutOperation(Context context, NavigationList navigationList, SessionProvider sessionProvider, Analytics analytics) {
        return new LogoutNavigator(context, navigationList, sessionProvider, analytics);
    }

    public IdentityConfig provideIdentityConfig(Analytics analytics,
                                                IdentityTracker identityTracker,
                                                PostLogoutOperation postLogoutOperation,
                                                NavigationDrawerFactory drawerFactory,
                                                AuthenticationNavigatorFactory navigatorFactory,
                                                MsisdnParser msisdnParser,
                                                OkHttpClient httpClient,
                                                RefreshTokenDelegate refreshTokenDelegate,
                                                UserAgentHeader userAgentHeader) {
        // The main and the translator API base URLs both come from AppModule2.getBackendBaseUrl,
        // and the user agent enters as the string getValue returns at this moment. The empty
        // anonymous MsisdnVerificationDelegate compiles only because that interface leaves no
        // abstract method, so verification keeps the interface's own behaviour. The loyalty club,
        // client authorization, translator token and default country code are fixed literals. The
        // locale is the default when this runs, so later locale changes do not reach a config
        // already built.
        return IdentityConfig.builder()
                .setAnalytics(analytics)
                .setPostAuthenticationOperation(identityTracker)
                .setPostLogoutOperation(postLogoutOperation)
                // After a log-in the screen that was asked for opens, else the app restarts.
                .setPostAuthenticationIntentInterceptor(intent -> intent)
                .setMsisdnVerificationDelegate(new MsisdnVerificationDelegate() { })
                .setMainNavigationActivityDelegateFactory(drawerFactory)
                .setUnverifiedMsisdnStateNavigatorFactory(navigatorFactory)
                .setMsisdnParser(msisdnParser)
                .setOkHttpClient(httpClient)
                .setRefreshTokenDelegate(refreshTokenDelegate)
                .setUserAgentHeaderValue(userAgentHeader.getValue())
                .setApiBaseUrl(AppModule2.getBackendBaseUrl())
                .setTranslatorApiBaseUrl(AppModule2.getBackendBaseUrl())
                .setApiLoyaltyClub("demo")
                .setApiClientAuthorization("loren_torg")
                .setTranslatorApiPublicToken("loren_torg")
                .setDefaultCountryCode("47")
                .setAppLocale(Locale.getDefault())
                .buildValidated();
    }
}
