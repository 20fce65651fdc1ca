/*
 * Assembles the application-wide object graph. Builder.build() requires an AppModule2 and creates
 * default instances of the twelve other modules, then the private constructor runs initialize.
 * initialize wraps every factory in Dagger's DoubleCheck, so each object is created on the first
 * get() and the same instance is returned afterwards. It assigns the providers in dependency
 * order, passing earlier providers into later factories, so the shared OkHttpClient, DmpTracker,
 * SessionProvider and RefreshTokenDelegate are single instances within one component. The public
 * getters only call get() on the matching provider, which is when construction actually happens.
 */
package no.dravanor.loyaltyapp.app.component;

import android.content.Context;

import okhttp3.OkHttpClient;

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
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingConfig;
import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkHandler;
import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkValidator;
import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkingDelegate;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTrackerBuilder;
import no.dravanor.loyaltyapp.components.navigation.AppComponent;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityTracker;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHours;
import no.dravanor.loyaltyapp.components.pusher.Pusher;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import no.dravanor.loyaltyapp.components.vcs.Vcs;
import no.dravanor.loyaltyapp.components.welcome.WelcomeConfig;

/**
 * Each field below is a provider rather than an object; nothing is constructed until a getter, or
 * a provider depending on it, calls get().
 */
public final class ApplicationComponentImpl implements ApplicationComponent {
    private static final boolean assertionsOff;

    /**
     * Read only by the AppLinkingDelegate factory in initialize.
     */
    private javax.inject.Provider<App> application;

    private javax.inject.Provider<Context> context;

    private javax.inject.Provider<OkHttpClient> httpClient;

    /**
     * DmpTrackerBuilder made from networkModule and the shared OkHttpClient; its only consumer is
     * the DmpTracker provider below.
     */
    private javax.inject.Provider<DmpTrackerBuilder> dmpTrackerProvider;

    /**
     * The one DmpTracker handed to twelve factories in initialize, from TrackerAnalytics to
     * GeofencingConfig, so all of them receive the same tracker instance.
     */
    private javax.inject.Provider<DmpTracker> supplyDmpTrackerProvider;

    private javax.inject.Provider<TrackerAnalytics> appSettings;

    /**
     * Despite the field name, this holds the MsisdnParser; the SessionProvider,
     * RefreshTokenDelegate and IdentityConfig factories all receive this same provider.
     */
    private javax.inject.Provider<MsisdnParser> identityStorage;

    private javax.inject.Provider<SessionProvider> loginService;

    private javax.inject.Provider<NavigationList> navigatorProvider;

    /**
     * AuthenticationNavigatorFactory built by GuestStateNavigatorFactory; this is the instance
     * getUserRepository exposes.
     */
    private javax.inject.Provider<AuthenticationNavigatorFactory> userRepository;

    private javax.inject.Provider<IdentityTracker> userSessionProvider;

    private javax.inject.Provider<com.google.gson.Gson> provideJsonServiceProvider;

    private javax.inject.Provider<RefreshTokenApi> refreshTokenApiProvider;

    /**
     * Holds the UserAgentHeader built by OAuthStoreFactory from the context; used by the
     * RefreshTokenDelegate and IdentityConfig factories.
     */
    private javax.inject.Provider<UserAgentHeader> providesStoreProvider;

    private javax.inject.Provider<RefreshTokenDelegate> tokenStore;

    private javax.inject.Provider<NavigationDrawerFactory> uiFactory;

    /**
     * A second AuthenticationNavigatorFactory, built by DefaultNavigatorFactory; no getter exposes
     * it, and it goes only to the articles and identity config factories.
     */
    private javax.inject.Provider<AuthenticationNavigatorFactory> defaultUserRepository;

    private javax.inject.Provider<Analytics> provideIdentityAnalyticsServiceProvider;

    private javax.inject.Provider<PostLogoutOperation> provideUserAuthenticatorProvider;

    private javax.inject.Provider<ArticlesConfig> articleRepository;

    private javax.inject.Provider<CouponConfig> couponRepository;

    private javax.inject.Provider<IdentityConfig> profileRepository;

    private javax.inject.Provider<OpeningHours> openingHoursRepository;

    private javax.inject.Provider<ShopsConfig> shopRepository;

    private javax.inject.Provider<WelcomeConfig> welcomeRepository;

    private javax.inject.Provider<AppLinkValidator> appLinkingService;

    private javax.inject.Provider<AppLinkHandler<Runnable>> appLinkingHandler;

    private javax.inject.Provider<Pusher> pusher;

    private javax.inject.Provider<LinkEvents> eventTracker;

    private javax.inject.Provider<AppLinkingDelegate> appLinkingStore;

    private javax.inject.Provider<AppLinkingConfig> appLinkingRouter;

    private javax.inject.Provider<AppComponent> commonComponent;

    private javax.inject.Provider<Vcs> vcsClient;

    private javax.inject.Provider<GeofencingConfig> geofencingManager;

    /**
     * Private, so instances come only from Builder.build(), which passes itself after filling in
     * every module.
     */
    private ApplicationComponentImpl(Builder builder) {
        if (!assertionsOff && builder == null) {
            throw new AssertionError();
        }
        initialize(builder);
    }

    /**
     * Starts a Builder; setAppModule must be called before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: a field must be assigned before a later statement passes it to a factory,
     * because a field still holding null would give that factory a null provider. For example
     * httpClient is set before dmpTrackerProvider, which is set before supplyDmpTrackerProvider.
     */
    private void initialize(final Builder builder) {

        this.application =
                dagger.internal.DoubleCheck.provider(AppFactory.create(builder.appModule));

        this.context =
                dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.appModule));

        // The one OkHttpClient reused by the tracker builder, the refresh token API and the
        // article, coupon, identity, opening hours, shop, Vcs and geofencing factories.
        this.httpClient =
                dagger.internal.DoubleCheck.provider(HttpClientFactory.create(builder.appModule));

        this.dmpTrackerProvider =
                dagger.internal.DoubleCheck.provider(DmpTrackerFactory.create(builder.networkModule, httpClient));

        // The DmpTracker needs both the context and the builder provider, so both are assigned
        // first.
        this.supplyDmpTrackerProvider =
                dagger.internal.DoubleCheck.provider(DmpTrackerFactory2.create(builder.appModule, context, dmpTrackerProvider));

        this.appSettings =
                dagger.internal.DoubleCheck.provider(AppTrackerFactory.create(builder.appModule, supplyDmpTrackerProvider));

        this.identityStorage =
                dagger.internal.DoubleCheck.provider(MsisdnParserFactory.create(builder.storageModule));

        // SessionProvider is built from storageModule with the context and MsisdnParser; the
        // navigation list, logout, articles, coupons, shops, app linking and Vcs factories consume
        // it.
        this.loginService =
                dagger.internal.DoubleCheck.provider(SessionProviderFactory.create(builder.storageModule, context, identityStorage));

        // NavigationList depends on the SessionProvider, and IdentityTracker below depends on the
        // NavigationList, so these steps must keep this order.
        this.navigatorProvider =
                dagger.internal.DoubleCheck.provider(AppSessionFactory.create(builder.appModule, loginService));

        this.userRepository =
                dagger.internal.DoubleCheck.provider(GuestStateNavigatorFactory.create(builder.storageModule));

        this.userSessionProvider =
                dagger.internal.DoubleCheck.provider(PostAuthenticationFactory.create(builder.storageModule, navigatorProvider));

        this.provideJsonServiceProvider =
                dagger.internal.DoubleCheck.provider(JsonServiceFactory.create(builder.appModule));

        // RefreshTokenApi combines the shared OkHttpClient with the Gson instance assigned just
        // above.
        this.refreshTokenApiProvider =
                dagger.internal.DoubleCheck.provider(
                        RefreshTokenApiFactory.create(
                                builder.appModule, httpClient, provideJsonServiceProvider));

        this.providesStoreProvider =
                dagger.internal.DoubleCheck.provider(OAuthStoreFactory.create(builder.appModule, context));

        // RefreshTokenDelegate draws on the refresh token API, context, MsisdnParser and
        // UserAgentHeader; the articles, identity config and shops factories share it.
        this.tokenStore =
                dagger.internal.DoubleCheck.provider(
                        RefreshTokenDelegateFactory.create(
                                builder.appModule,
                                refreshTokenApiProvider,
                                context,
                                identityStorage,
                                providesStoreProvider));

        this.uiFactory =
                dagger.internal.DoubleCheck.provider(CommonUiDelegateFactory.create(builder.appModule));

        this.defaultUserRepository =
                dagger.internal.DoubleCheck.provider(DefaultNavigatorFactory.create(builder.storageModule));

        // The identity Analytics wraps the shared DmpTracker and is passed to both the logout
        // operation and the identity config.
        this.provideIdentityAnalyticsServiceProvider =
                dagger.internal.DoubleCheck.provider(
                        IdentityAnalyticsFactory.create(
                                builder.storageModule, supplyDmpTrackerProvider));

        // PostLogoutOperation needs the context, NavigationList, SessionProvider and identity
        // Analytics, so it comes after all four.
        this.provideUserAuthenticatorProvider =
                dagger.internal.DoubleCheck.provider(
                        PostLogoutFactory.create(
                                builder.storageModule,
                                context,
                                navigatorProvider,
                                loginService,
                                provideIdentityAnalyticsServiceProvider));

        // The articles config takes the widest set of inputs, including both
        // AuthenticationNavigatorFactory providers and the logout operation; all must already be
        // assigned.
        this.articleRepository =
                dagger.internal.DoubleCheck.provider(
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

        // Coupons use httpModule, which holds the CouponsClientModule, plus the shared tracker,
        // session, drawer factory, guest-state navigator factory and HTTP client.
        this.couponRepository =
                dagger.internal.DoubleCheck.provider(
                        CouponsClientFactory.create(
                                builder.httpModule,
                                supplyDmpTrackerProvider,
                                loginService,
                                uiFactory,
                                userRepository,
                                httpClient));

        // IdentityConfig takes analytics, the IdentityTracker, logout, the drawer factory, the
        // default navigator factory, the MsisdnParser, the HTTP client, the RefreshTokenDelegate
        // and the UserAgentHeader.
        this.profileRepository =
                dagger.internal.DoubleCheck.provider(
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

        // Opening hours is built from oauthModule, which despite its name holds an
        // OpeningHoursModule.
        this.openingHoursRepository =
                dagger.internal.DoubleCheck.provider(
                        OpeningHours_Factory.create(
                                builder.oauthModule,
                                supplyDmpTrackerProvider,
                                uiFactory,
                                httpClient));

        // Shops, built from authModule (a ShopsModule), need the SessionProvider and
        // RefreshTokenDelegate in addition to the tracker, drawer factory and HTTP client.
        this.shopRepository =
                dagger.internal.DoubleCheck.provider(
                        Shops_Factory.create(
                                builder.authModule,
                                supplyDmpTrackerProvider,
                                uiFactory,
                                httpClient,
                                loginService,
                                tokenStore));

        this.welcomeRepository =
                dagger.internal.DoubleCheck.provider(WelcomeFactory.create(builder.userModule, supplyDmpTrackerProvider));

        // The AppLinkValidator must exist before the handler built next, which receives it. That
        // handler then feeds the Pusher, the app linking config and the common navigation
        // component.
        this.appLinkingService =
                dagger.internal.DoubleCheck.provider(
                        AppLinkValidatorFactory.create(
                                builder.dataModule, context));

        this.appLinkingHandler =
                dagger.internal.DoubleCheck.provider(
                        AppLinkHandlerFactory.create(
                                builder.dataModule,
                                context,
                                appLinkingService));

        // Pusher receives the same AppLinkHandler instance as the app linking config and the
        // navigation component.
        this.pusher =
                dagger.internal.DoubleCheck.provider(
                        Pusher_Factory.create(
                                builder.pushModule,
                                appLinkingHandler,
                                supplyDmpTrackerProvider));

        // LinkEvents is built from dataModule on top of the shared DmpTracker and is consumed only
        // by the app linking config.
        this.eventTracker =
                dagger.internal.DoubleCheck.provider(AnalyticsFactory.create(builder.dataModule, supplyDmpTrackerProvider));

        // The only use of the App provider; AppLinkingDelegate comes from appModule, the
        // AppModule2.
        this.appLinkingStore =
                dagger.internal.DoubleCheck.provider(AppLinkingFactory.create(builder.appModule, application));

        // AppLinkingConfig gathers link events, the SessionProvider, the link handler and the
        // delegate, so it must follow all four.
        this.appLinkingRouter =
                dagger.internal.DoubleCheck.provider(
                        AppLinkConfigFactory.create(
                                builder.dataModule,
                                eventTracker,
                                loginService,
                                appLinkingHandler,
                                appLinkingStore));

        // The common AppComponent comes from geofenceModule, a NavigationModule, with the tracker,
        // drawer factory and link handler.
        this.commonComponent =
                dagger.internal.DoubleCheck.provider(
                        NavigationFactory.create(
                                builder.geofenceModule,
                                supplyDmpTrackerProvider,
                                uiFactory,
                                appLinkingHandler));

        // Vcs uses linkingModule, a VcsModule; geofencing below uses webModule, a
        // GeofencingModule.
        this.vcsClient =
                dagger.internal.DoubleCheck.provider(
                        VcsProviderFactory.create(
                                builder.linkingModule,
                                loginService,
                                httpClient,
                                supplyDmpTrackerProvider));

        this.geofencingManager =
                dagger.internal.DoubleCheck.provider(
                        GeofencingClientFactory.create(
                                builder.webModule,
                                uiFactory,
                                httpClient,
                                supplyDmpTrackerProvider));
    }

    /**
     * Each getter calls get() on a DoubleCheck provider: the first call builds the object and
     * anything it depends on, and later calls return that same object. For instance the first
     * getNavigator() call also creates the MsisdnParser, SessionProvider and NavigationList, and a
     * later getLoginManager() reuses that SessionProvider.
     */
    @Override
    public NavigationList getNavigator() {
        return navigatorProvider.get();
    }

    @Override
    public OkHttpClient getHttpClient() {
        return httpClient.get();
    }

    @Override
    public TrackerAnalytics getAppSettings() {
        return appSettings.get();
    }

    @Override
    public SessionProvider getLoginManager() {
        return loginService.get();
    }

    /**
     * Returns the GuestStateNavigatorFactory instance, not the one in defaultUserRepository.
     */
    @Override
    public AuthenticationNavigatorFactory getUserRepository() {
        return userRepository.get();
    }

    @Override
    public IdentityTracker getUserSession() {
        return userSessionProvider.get();
    }

    @Override
    public RefreshTokenDelegate getTokenStore() {
        return tokenStore.get();
    }

    @Override
    public ArticlesConfig getArticleRepository() {
        return articleRepository.get();
    }

    @Override
    public CouponConfig getCouponRepository() {
        return couponRepository.get();
    }

    @Override
    public IdentityConfig getProfileRepository() {
        return profileRepository.get();
    }

    @Override
    public OpeningHours getOpeningHoursRepository() {
        return openingHoursRepository.get();
    }

    @Override
    public ShopsConfig getShopRepository() {
        return shopRepository.get();
    }

    @Override
    public WelcomeConfig getWelcomeRepository() {
        return welcomeRepository.get();
    }

    @Override
    public Pusher getPusher() {
        return pusher.get();
    }

    @Override
    public AppLinkingConfig getAppLinkingRouter() {
        return appLinkingRouter.get();
    }

    @Override
    public AppComponent getCommonComponent() {
        return commonComponent.get();
    }

    @Override
    public Vcs getVcsClient() {
        return vcsClient.get();
    }

    @Override
    public GeofencingConfig getGeofencingManager() {
        return geofencingManager.get();
    }

    static {
        assertionsOff = true;
    }

    /**
     * Holds thirteen modules whose field names don't match their types, for example dataModule is
     * an AppModule and appModule an AppModule2. Only appModule has a setter, so every other module
     * is always the default instance created in build().
     */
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
         * Throws IllegalStateException when setAppModule was never called. Every other null module
         * is replaced by a new default, and the Builder itself is handed to the constructor, so
         * each build() call yields a separate component with its own singletons.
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
            // checkNotNull throws NullPointerException on null, so this setter can never reset
            // appModule to null.
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
