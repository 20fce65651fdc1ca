package no.dravanor.loyaltyapp.app.component;

import android.content.Context;

import e.x;

import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.app.NavigationList;
import no.dravanor.loyaltyapp.app.TrackerAnalytics;
import no.dravanor.loyaltyapp.app.di.AppFactory;
import no.dravanor.loyaltyapp.app.di.AppLinkConfigFactory;
import no.dravanor.loyaltyapp.app.di.AppLinkHandlerFactory;
import no.dravanor.loyaltyapp.app.di.AppLinkValidatorFactory;
import no.dravanor.loyaltyapp.app.di.AppLinkingFactory;
import no.dravanor.loyaltyapp.app.di.AppModule;
import no.dravanor.loyaltyapp.app.di.AppModule2;
import no.dravanor.loyaltyapp.app.di.AppSessionFactory;
import no.dravanor.loyaltyapp.app.di.AppTrackerFactory;
import no.dravanor.loyaltyapp.app.di.AnalyticsFactory;
import no.dravanor.loyaltyapp.app.di.ArticlesClientFactory;
import no.dravanor.loyaltyapp.app.di.ArticlesClientModule;
import no.dravanor.loyaltyapp.app.di.CommonUiDelegateFactory;
import no.dravanor.loyaltyapp.app.di.ContextFactory;
import no.dravanor.loyaltyapp.app.di.CouponsClientFactory;
import no.dravanor.loyaltyapp.app.di.CouponsClientModule;
import no.dravanor.loyaltyapp.app.di.DefaultNavigatorFactory;
import no.dravanor.loyaltyapp.app.di.DmpTrackerBuilderModule;
import no.dravanor.loyaltyapp.app.di.DmpTrackerFactory;
import no.dravanor.loyaltyapp.app.di.DmpTrackerFactory2;
import no.dravanor.loyaltyapp.app.di.GeofencingClientFactory;
import no.dravanor.loyaltyapp.app.di.GeofencingModule;
import no.dravanor.loyaltyapp.app.di.GuestStateNavigatorFactory;
import no.dravanor.loyaltyapp.app.di.HttpClientFactory;
import no.dravanor.loyaltyapp.app.di.IdentityAnalyticsFactory;
import no.dravanor.loyaltyapp.app.di.IdentityConfigFactory;
import no.dravanor.loyaltyapp.app.di.IdentityModule;
import no.dravanor.loyaltyapp.app.di.JsonServiceFactory;
import no.dravanor.loyaltyapp.app.di.MsisdnParserFactory;
import no.dravanor.loyaltyapp.app.di.NavigationFactory;
import no.dravanor.loyaltyapp.app.di.NavigationModule;
import no.dravanor.loyaltyapp.app.di.OAuthStoreFactory;
import no.dravanor.loyaltyapp.app.di.OpeningHoursModule;
import no.dravanor.loyaltyapp.app.di.OpeningHours_Factory;
import no.dravanor.loyaltyapp.app.di.PostAuthenticationFactory;
import no.dravanor.loyaltyapp.app.di.PostLogoutFactory;
import no.dravanor.loyaltyapp.app.di.Pusher_Factory;
import no.dravanor.loyaltyapp.app.di.PusherModule;
import no.dravanor.loyaltyapp.app.di.RefreshTokenApiFactory;
import no.dravanor.loyaltyapp.app.di.RefreshTokenDelegateFactory;
import no.dravanor.loyaltyapp.app.di.SessionProviderFactory;
import no.dravanor.loyaltyapp.app.di.ShopsModule;
import no.dravanor.loyaltyapp.app.di.Shops_Factory;
import no.dravanor.loyaltyapp.app.di.VcsModule;
import no.dravanor.loyaltyapp.app.di.VcsProviderFactory;
import no.dravanor.loyaltyapp.app.di.WelcomeFactory;
import no.dravanor.loyaltyapp.app.di.WelcomeModule;
import no.dravanor.loyaltyapp.app.oauth.RefreshTokenApi;
import no.dravanor.loyaltyapp.app.oauth.UserAgentHeader;
import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.analytics.api.LinkEvents;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingRouter;
import no.dravanor.loyaltyapp.components.app_linking.handling.AppLinkHandler;
import no.dravanor.loyaltyapp.components.app_linking.handling.AppLinkValidator;
import no.dravanor.loyaltyapp.components.app_linking.handling.AppLinkingDelegate;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTrackerBuilder;
import no.dravanor.loyaltyapp.components.feature.AppComponent;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityTracker;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHours;
import no.dravanor.loyaltyapp.components.pusher.Pusher;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import no.dravanor.loyaltyapp.components.vcs.Vcs;
import no.dravanor.loyaltyapp.components.welcome.WelcomeConfig;

/**
 * Holds the application-wide objects behind ApplicationComponent. Every field is assigned once in
 * initialize and read by the getters. Sub-components reach these objects only through the
 * interface.
 */
public final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Always true after the static block at the bottom, so the constructor's builder check never
     * throws. Only build calls the constructor, and it passes this.
     */
    private static final boolean assertionsOff;

    private javax.a.a_2<App> application;

    private javax.a.a_2<Context> context;

    private javax.a.a_2<x> httpClient;

    private javax.a.a_2<DmpTrackerBuilder> dmpTrackerProvider;

    private javax.a.a_2<DmpTracker> supplyDmpTrackerProvider;

    private javax.a.a_2<TrackerAnalytics> appSettings;

    private javax.a.a_2<MsisdnParser> identityStorage;

    private javax.a.a_2<SessionProvider> loginService;

    private javax.a.a_2<NavigationList> navigatorProvider;

    private javax.a.a_2<AuthenticationNavigatorFactory> userRepository;

    private javax.a.a_2<IdentityTracker> userSessionProvider;

    private javax.a.a_2<com.google.a.f_2> provideJsonServiceProvider;

    private javax.a.a_2<RefreshTokenApi> refreshTokenApiProvider;

    private javax.a.a_2<UserAgentHeader> providesStoreProvider;

    private javax.a.a_2<RefreshTokenDelegate> tokenStore;

    private javax.a.a_2<NavigationDrawerFactory> uiFactory;

    private javax.a.a_2<AuthenticationNavigatorFactory> defaultUserRepository;

    private javax.a.a_2<Analytics> provideIdentityAnalyticsServiceProvider;

    private javax.a.a_2<PostLogoutOperation> provideUserAuthenticatorProvider;

    private javax.a.a_2<ArticlesConfig> articleRepository;

    private javax.a.a_2<CouponConfig> couponRepository;

    private javax.a.a_2<IdentityConfig> profileRepository;

    private javax.a.a_2<OpeningHours> openingHoursRepository;

    private javax.a.a_2<ShopsConfig> shopRepository;

    private javax.a.a_2<WelcomeConfig> welcomeRepository;

    private javax.a.a_2<AppLinkValidator> appLinkingService;

    private javax.a.a_2<AppLinkHandler<Runnable>> appLinkingHandler;

    private javax.a.a_2<Pusher> pusher;

    private javax.a.a_2<LinkEvents> eventTracker;

    private javax.a.a_2<AppLinkingDelegate> appLinkingStore;

    private javax.a.a_2<AppLinkingRouter> appLinkingRouter;

    private javax.a.a_2<AppComponent> commonComponent;

    private javax.a.a_2<Vcs> vcsClient;

    private javax.a.a_2<GeofencingConfig> geofencingManager;

    private ApplicationComponentImpl(Builder builder) {
        if (!assertionsOff && builder == null) {
            throw new AssertionError();
        }
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order is load-bearing. Each create call receives the current value of the fields handed to
     * it, so a field must be assigned above its first use as an argument. Reordering would pass
     * null without any error here.
     */
    private void initialize(final Builder builder) {

        this.application =
                a.a.a_2.a(AppFactory.create(builder.appModule));

        this.context =
                a.a.a_2.a(ContextFactory.create(builder.appModule));

        this.httpClient =
                a.a.a_2.a(HttpClientFactory.create(builder.appModule));

        // Reads httpClient, so that field must already be set.
        this.dmpTrackerProvider =
                a.a.a_2.a(DmpTrackerFactory.create(builder.networkModule, httpClient));

        // Depends on context and dmpTrackerProvider. Most factories below take it, so it has to
        // stay near the top.
        this.supplyDmpTrackerProvider =
                a.a.a_2.a(DmpTrackerFactory2.create(builder.appModule, context, dmpTrackerProvider));

        this.appSettings =
                a.a.a_2.a(AppTrackerFactory.create(builder.appModule, supplyDmpTrackerProvider));

        this.identityStorage =
                a.a.a_2.a(MsisdnParserFactory.create(builder.storageModule));

        // Needs context and identityStorage, both assigned above.
        this.loginService =
                a.a.a_2.a(SessionProviderFactory.create(builder.storageModule, context, identityStorage));

        // The chain runs identityStorage, then loginService, then navigatorProvider, then
        // userSessionProvider. Each step takes the one before it.
        this.navigatorProvider =
                a.a.a_2.a(AppSessionFactory.create(builder.appModule, loginService));

        // Same type as defaultUserRepository but from a different factory. getUserRepository
        // exposes only this one; defaultUserRepository is used only as a factory input inside this
        // class.
        this.userRepository =
                a.a.a_2.a(GuestStateNavigatorFactory.create(builder.storageModule));

        this.userSessionProvider =
                a.a.a_2.a(PostAuthenticationFactory.create(builder.storageModule, navigatorProvider));

        this.provideJsonServiceProvider =
                a.a.a_2.a(JsonServiceFactory.create(builder.appModule));

        // Needs httpClient and provideJsonServiceProvider. tokenStore below takes the result.
        this.refreshTokenApiProvider =
                a.a.a_2.a(
                        RefreshTokenApiFactory.create(
                                builder.appModule, httpClient, provideJsonServiceProvider));

        this.providesStoreProvider =
                a.a.a_2.a(OAuthStoreFactory.create(builder.appModule, context));

        // Requires refreshTokenApiProvider, context, identityStorage and providesStoreProvider, so
        // all four stay above.
        this.tokenStore =
                a.a.a_2.a(
                        RefreshTokenDelegateFactory.create(
                                builder.appModule,
                                refreshTokenApiProvider,
                                context,
                                identityStorage,
                                providesStoreProvider));

        this.uiFactory =
                a.a.a_2.a(CommonUiDelegateFactory.create(builder.appModule));

        this.defaultUserRepository =
                a.a.a_2.a(DefaultNavigatorFactory.create(builder.storageModule));

        this.provideIdentityAnalyticsServiceProvider =
                a.a.a_2.a(
                        IdentityAnalyticsFactory.create(
                                builder.storageModule, supplyDmpTrackerProvider));

        // Needs provideIdentityAnalyticsServiceProvider together with navigatorProvider and
        // loginService. It must therefore follow all three.
        this.provideUserAuthenticatorProvider =
                a.a.a_2.a(
                        PostLogoutFactory.create(
                                builder.storageModule,
                                context,
                                navigatorProvider,
                                loginService,
                                provideIdentityAnalyticsServiceProvider));

        // Widest consumer, with nine inputs including tokenStore and
        // provideUserAuthenticatorProvider. It must come after every one of them.
        this.articleRepository =
                a.a.a_2.a(
                        ArticlesClientFactory.create(
                                builder.serviceModule,
                                supplyDmpTrackerProvider,
                                loginService,
                                uiFactory,
                                userRepository,
                                defaultUserRepository,
                                tokenStore,
                                provideUserAuthenticatorProvider,
                                httpClient));

        this.couponRepository =
                a.a.a_2.a(
                        CouponsClientFactory.create(
                                builder.httpModule,
                                supplyDmpTrackerProvider,
                                loginService,
                                uiFactory,
                                userRepository,
                                httpClient));

        // Takes ten inputs. providesStoreProvider is passed here directly and also inside
        // tokenStore, which was built from it.
        this.profileRepository =
                a.a.a_2.a(
                        IdentityConfigFactory.create(
                                builder.storageModule,
                                provideIdentityAnalyticsServiceProvider,
                                userSessionProvider,
                                provideUserAuthenticatorProvider,
                                uiFactory,
                                defaultUserRepository,
                                identityStorage,
                                httpClient,
                                tokenStore,
                                providesStoreProvider));

        this.openingHoursRepository =
                a.a.a_2.a(
                        OpeningHours_Factory.create(
                                builder.oauthModule,
                                supplyDmpTrackerProvider,
                                uiFactory,
                                httpClient));

        this.shopRepository =
                a.a.a_2.a(
                        Shops_Factory.create(
                                builder.authModule,
                                supplyDmpTrackerProvider,
                                uiFactory,
                                httpClient,
                                loginService,
                                tokenStore));

        this.welcomeRepository =
                a.a.a_2.a(WelcomeFactory.create(builder.userModule, supplyDmpTrackerProvider));

        this.appLinkingService =
                a.a.a_2.a(
                        AppLinkValidatorFactory.create(
                                builder.dataModule, context));

        // Needs appLinkingService. pusher, appLinkingRouter and commonComponent all take this
        // handler, so it precedes them.
        this.appLinkingHandler =
                a.a.a_2.a(
                        AppLinkHandlerFactory.create(
                                builder.dataModule,
                                context,
                                appLinkingService));

        this.pusher =
                a.a.a_2.a(
                        Pusher_Factory.create(
                                builder.pushModule,
                                appLinkingHandler,
                                supplyDmpTrackerProvider));

        this.eventTracker =
                a.a.a_2.a(AnalyticsFactory.create(builder.dataModule, supplyDmpTrackerProvider));

        // The only place the application field is consumed.
        this.appLinkingStore =
                a.a.a_2.a(AppLinkingFactory.create(builder.appModule, application));

        // Last link of the app-linking chain. It needs eventTracker, loginService,
        // appLinkingHandler and appLinkingStore already assigned.
        this.appLinkingRouter =
                a.a.a_2.a(
                        AppLinkConfigFactory.create(
                                builder.dataModule,
                                eventTracker,
                                loginService,
                                appLinkingHandler,
                                appLinkingStore));

        this.commonComponent =
                a.a.a_2.a(
                        NavigationFactory.create(
                                builder.geofenceModule,
                                supplyDmpTrackerProvider,
                                uiFactory,
                                appLinkingHandler));

        this.vcsClient =
                a.a.a_2.a(
                        VcsProviderFactory.create(
                                builder.linkingModule,
                                loginService,
                                httpClient,
                                supplyDmpTrackerProvider));

        this.geofencingManager =
                a.a.a_2.a(
                        GeofencingClientFactory.create(
                                builder.webModule,
                                uiFactory,
                                httpClient,
                                supplyDmpTrackerProvider));
    }

    /**
     * The getters keep no copy of their own; every call goes to the field's a().
     */
    @Override
    public NavigationList getNavigator() {
        return navigatorProvider.a();
    }

    @Override
    public x getHttpClient() {
        return httpClient.a();
    }

    @Override
    public TrackerAnalytics getAppSettings() {
        return appSettings.a();
    }

    @Override
    public SessionProvider getLoginManager() {
        return loginService.a();
    }

    @Override
    public AuthenticationNavigatorFactory getUserRepository() {
        return userRepository.a();
    }

    @Override
    public IdentityTracker getUserSession() {
        return userSessionProvider.a();
    }

    @Override
    public RefreshTokenDelegate getTokenStore() {
        return tokenStore.a();
    }

    @Override
    public ArticlesConfig getArticleRepository() {
        return articleRepository.a();
    }

    @Override
    public CouponConfig getCouponRepository() {
        return couponRepository.a();
    }

    @Override
    public IdentityConfig getProfileRepository() {
        return profileRepository.a();
    }

    @Override
    public OpeningHours getOpeningHoursRepository() {
        return openingHoursRepository.a();
    }

    @Override
    public ShopsConfig getShopRepository() {
        return shopRepository.a();
    }

    @Override
    public WelcomeConfig getWelcomeRepository() {
        return welcomeRepository.a();
    }

    @Override
    public Pusher getPusher() {
        return pusher.a();
    }

    @Override
    public AppLinkingRouter getAppLinkingRouter() {
        return appLinkingRouter.a();
    }

    @Override
    public AppComponent getCommonComponent() {
        return commonComponent.a();
    }

    @Override
    public Vcs getVcsClient() {
        return vcsClient.a();
    }

    @Override
    public GeofencingConfig getGeofencingManager() {
        return geofencingManager.a();
    }

    static {
        // Fixes assertionsOff for the life of the class.
        assertionsOff = true;
    }

    public static final class Builder {
        private AppModule dataModule;

        private IdentityModule storageModule;

        private AppModule2 appModule;

        private DmpTrackerBuilderModule networkModule;

        private ShopsModule authModule;

        private ArticlesClientModule serviceModule;

        private CouponsClientModule httpModule;

        private OpeningHoursModule oauthModule;

        private WelcomeModule userModule;

        private PusherModule pushModule;

        private NavigationModule geofenceModule;

        private VcsModule linkingModule;

        private GeofencingModule webModule;

        private Builder() {
        }

        /**
         * Only appModule is required. The other modules have no setter in this class, so build
         * always fills each one with a fresh default instance. A second build on the same Builder
         * finds them non-null and reuses the instances from the first build.
         */
        public ApplicationComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule2.class.getCanonicalName() + " must be set");
            }
            if (storageModule == null) {
                this.storageModule = new IdentityModule();
            }
            if (networkModule == null) {
                this.networkModule = new DmpTrackerBuilderModule();
            }
            if (serviceModule == null) {
                this.serviceModule = new ArticlesClientModule();
            }
            if (httpModule == null) {
                this.httpModule = new CouponsClientModule();
            }
            if (oauthModule == null) {
                this.oauthModule = new OpeningHoursModule();
            }
            if (authModule == null) {
                this.authModule = new ShopsModule();
            }
            if (userModule == null) {
                this.userModule = new WelcomeModule();
            }
            if (dataModule == null) {
                this.dataModule = new AppModule();
            }
            if (pushModule == null) {
                this.pushModule = new PusherModule();
            }
            if (geofenceModule == null) {
                this.geofenceModule = new NavigationModule();
            }
            if (linkingModule == null) {
                this.linkingModule = new VcsModule();
            }
            if (webModule == null) {
                this.webModule = new GeofencingModule();
            }
            return new ApplicationComponentImpl(this);
        }

        public Builder setAppModule(AppModule2 appModule) {
            this.appModule = a.a.d_2.a(appModule);
            return this;
        }
    }
}
