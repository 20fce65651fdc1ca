/*
 * Builds one navigation drawer chain per activity and injects the web activities. Per-activity
 * objects such as the AppCompatActivity, the Activity and the drawer parts are cached by
 * DoubleCheck within this component. App-wide objects are fetched through forwarding factories
 * that call the ApplicationComponent on each get() and reject null. The drawer chain runs from the
 * NavigationList to an items provider, plus a selection listener and an item filter, into a
 * DrawerController and finally the NavigationDrawerHelper returned by getComponent(). Five
 * activity injectors need only TrackerAnalytics; GameWebActivity also gets the SessionProvider and
 * RefreshTokenDelegate, and WebViewActivity only those two.
 */
package no.dravanor.loyaltyapp.app.component;

import android.app.Activity;

import no.dravanor.loyaltyapp.app.EventsWebActivity;
import no.dravanor.loyaltyapp.app.EventsWebActivity_MembersInjector;
import no.dravanor.loyaltyapp.app.GameWebActivity;
import no.dravanor.loyaltyapp.app.GameWebActivity_MembersInjector;
import no.dravanor.loyaltyapp.app.HomePageWebView;
import no.dravanor.loyaltyapp.app.HomePageWebView_MembersInjector;
import no.dravanor.loyaltyapp.app.NavigationList;
import no.dravanor.loyaltyapp.app.NewsWebActivity;
import no.dravanor.loyaltyapp.app.NewsWebActivityMembersInjector;
import no.dravanor.loyaltyapp.app.OffersWebActivity;
import no.dravanor.loyaltyapp.app.OffersWebActivityMembersInjector;
import no.dravanor.loyaltyapp.app.TrackerAnalytics;
import no.dravanor.loyaltyapp.app.WebActivity;
import no.dravanor.loyaltyapp.app.WebActivityMembersInjector;
import no.dravanor.loyaltyapp.app.WebViewActivity;
import no.dravanor.loyaltyapp.app.WebViewActivityMembersInjector;
import no.dravanor.loyaltyapp.app.di.ActionExecutor_Factory;
import no.dravanor.loyaltyapp.app.di.ActionListProvider_Factory;
import no.dravanor.loyaltyapp.app.di.ActionNavigation_Factory;
import no.dravanor.loyaltyapp.app.di.ActionSelector_Factory;
import no.dravanor.loyaltyapp.app.di.ActivityHolder;
import no.dravanor.loyaltyapp.app.di.module.ActivityModule;
import no.dravanor.loyaltyapp.app.di.Activity_Factory;
import no.dravanor.loyaltyapp.app.di.AppCompatDelegateFactory;
import no.dravanor.loyaltyapp.app.di.AuthenticationNavigator_Factory;
import no.dravanor.loyaltyapp.app.di.NavigationDialog_Factory;
import no.dravanor.loyaltyapp.components.common.ui.navigation.DrawerController;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

/**
 * Injects seven web activity types and exposes a NavigationDrawerHelper. App-wide objects come
 * from the ApplicationComponent given to applicationComponent; the rest are built from the
 * ActivityHolder and ActivityModule.
 */
public final class WebViewComponent implements ActivityInjector {
    private static final boolean assertionsOff;

    private javax.inject.Provider<Activity> activity;

    private javax.inject.Provider<NavigationList> appNavigator;

    private javax.inject.Provider<android.support.v7.app.AppCompatActivity> appCompatActivity;

    /**
     * Holds the DrawerController.ItemsProvider, built from activityModule and the app
     * NavigationList.
     */
    private javax.inject.Provider<DrawerController.ItemsProvider> dialogHelper;

    private javax.inject.Provider<SessionProvider> loginManager;

    private javax.inject.Provider<AuthenticationNavigatorFactory> userRepository;

    /**
     * Holds the per-activity AuthenticationNavigator created from the Activity and the app's
     * AuthenticationNavigatorFactory.
     */
    private javax.inject.Provider<AuthenticationNavigator> sessionStore;

    /**
     * Holds the DrawerController.ItemSelectionListener, which depends on the Activity,
     * SessionProvider and AuthenticationNavigator.
     */
    private javax.inject.Provider<DrawerController.ItemSelectionListener> toolbarHelper;

    private javax.inject.Provider<DrawerController.ItemFilter> menuHelper;

    /**
     * The DrawerController that joins the items provider, selection listener and item filter.
     */
    private javax.inject.Provider<DrawerController> uiHelper;

    /**
     * The NavigationDrawerHelper returned by getComponent().
     */
    private javax.inject.Provider<NavigationDrawerHelper> uiFactory;

    private javax.inject.Provider<TrackerAnalytics> appSettings;

    private javax.inject.Provider<RefreshTokenDelegate> tokenStoreProvider;

    private dagger.MembersInjector<EventsWebActivity> eventsWebActivityInjector;

    private dagger.MembersInjector<GameWebActivity> gameWebActivityInjector;

    private dagger.MembersInjector<HomePageWebView> homePageWebViewInjector;

    private dagger.MembersInjector<NewsWebActivity> newsWebActivityInjector;

    private dagger.MembersInjector<OffersWebActivity> offersWebActivityInjector;

    private dagger.MembersInjector<WebActivity> webActivityInjector;

    private dagger.MembersInjector<WebViewActivity> navigationInjector;

    private WebViewComponent(final Builder builder) {
        if (!assertionsOff && builder == null) {
            throw new AssertionError();
        }
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // AppCompatActivity comes from the ActivityHolder; only the NavigationDrawerHelper factory
        // uses it.
        this.appCompatActivity =
                dagger.internal.DoubleCheck.provider(AppCompatDelegateFactory.create(builder.appModule));

        // Forwards to the application component.
        this.appNavigator =
                new dagger.internal.Factory() {
                    // Despite its name, webViewComponent is the ApplicationComponent set through
                    // applicationComponent(); it is captured when initialize runs.
                    private final ApplicationComponent component = builder.webViewComponent;

                    public NavigationList get() {
                        // Each forwarding get() calls the app component again and throws
                        // NullPointerException with this message if it returns null.
                        return dagger.internal.Preconditions.checkNotNull(
                                component.getNavigator(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Needs appNavigator, so the forwarding factory above must be assigned first.
        this.dialogHelper =
                dagger.internal.DoubleCheck.provider(ActionListProvider_Factory.create(builder.activityModule, appNavigator));

        // Assigned before the authentication navigator, selection listener and item filter, which
        // all take it.
        this.activity =
                dagger.internal.DoubleCheck.provider(Activity_Factory.create(builder.appModule));

        this.loginManager =
                new dagger.internal.Factory() {
                    private final ApplicationComponent component = builder.webViewComponent;

                    public SessionProvider get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                component.getLoginManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.userRepository =
                new dagger.internal.Factory() {
                    private final ApplicationComponent component = builder.webViewComponent;

                    public AuthenticationNavigatorFactory get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                component.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Combines this activity with the app-wide AuthenticationNavigatorFactory, giving one
        // navigator per component.
        this.sessionStore =
                dagger.internal.DoubleCheck.provider(
                        AuthenticationNavigator_Factory.create(builder.activityModule, activity, userRepository));

        // The selection listener takes the activity, the SessionProvider and the navigator above.
        this.toolbarHelper =
                dagger.internal.DoubleCheck.provider(
                        ActionExecutor_Factory.create(
                                builder.activityModule, activity, loginManager, sessionStore));

        this.menuHelper =
                dagger.internal.DoubleCheck.provider(ActionSelector_Factory.create(builder.activityModule, activity));

        // Joins the three drawer parts, so all three providers must be assigned by this point.
        this.uiHelper =
                dagger.internal.DoubleCheck.provider(
                        ActionNavigation_Factory.create(
                                builder.activityModule, dialogHelper, toolbarHelper, menuHelper));

        // Final link of the chain, built from the AppCompatActivity and the DrawerController.
        this.uiFactory =
                dagger.internal.DoubleCheck.provider(
                        NavigationDialog_Factory.create(builder.activityModule, appCompatActivity, uiHelper));

        this.appSettings =
                new dagger.internal.Factory() {
                    private final ApplicationComponent component = builder.webViewComponent;

                    public TrackerAnalytics get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                component.getAppSettings(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // These five injectors each get only the TrackerAnalytics factory.
        this.webActivityInjector = WebActivityMembersInjector.create(appSettings);

        this.offersWebActivityInjector = OffersWebActivityMembersInjector.create(appSettings);

        this.newsWebActivityInjector = NewsWebActivityMembersInjector.create(appSettings);

        this.eventsWebActivityInjector = EventsWebActivity_MembersInjector.create(appSettings);

        this.homePageWebViewInjector = HomePageWebView_MembersInjector.create(appSettings);

        // Assigned before the two injectors below that take it.
        this.tokenStoreProvider =
                new dagger.internal.Factory() {
                    private final ApplicationComponent component = builder.webViewComponent;

                    public RefreshTokenDelegate get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                component.getTokenStore(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // GameWebActivity gets SessionProvider, RefreshTokenDelegate and TrackerAnalytics;
        // WebViewActivity, built next, gets the first two only.
        this.gameWebActivityInjector =
                GameWebActivity_MembersInjector.create(loginManager, tokenStoreProvider, appSettings);

        this.navigationInjector =
                WebViewActivityMembersInjector.create(loginManager, tokenStoreProvider);
    }

    /**
     * Java picks the inject overload from the argument's static type, so an activity passed as its
     * own class reaches its own injector.
     */
    @Override
    public void inject(EventsWebActivity target) {
        eventsWebActivityInjector.injectMembers(target);
    }

    @Override
    public void inject(GameWebActivity target) {
        gameWebActivityInjector.injectMembers(target);
    }

    @Override
    public void inject(HomePageWebView target) {
        homePageWebViewInjector.injectMembers(target);
    }

    @Override
    public void inject(NewsWebActivity target) {
        newsWebActivityInjector.injectMembers(target);
    }

    @Override
    public void inject(OffersWebActivity target) {
        offersWebActivityInjector.injectMembers(target);
    }

    @Override
    public void inject(WebActivity target) {
        webActivityInjector.injectMembers(target);
    }

    @Override
    public void inject(WebViewActivity target) {
        navigationInjector.injectMembers(target);
    }

    /**
     * The first call builds the whole drawer chain, including the Activity and AppCompatActivity
     * from the ActivityHolder; later calls return the same helper.
     */
    @Override
    public NavigationDrawerHelper getComponent() {
        return uiFactory.get();
    }

    static {
        assertionsOff = true;
    }

    /**
     * Only the ActivityHolder and ApplicationComponent have setters; ActivityModule is always the
     * default created in build().
     */
    public static final class Builder {
        private ActivityHolder appModule;

        private ActivityModule activityModule;

        private ApplicationComponent webViewComponent;

        private Builder() {
        }

        public Builder applicationComponent(ApplicationComponent component) {
            this.webViewComponent = dagger.internal.Preconditions.checkNotNull(component);
            return this;
        }

        public Builder activityHolder(ActivityHolder appModule) {
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * ActivityHolder is checked before the ApplicationComponent, so its message is the one
         * thrown when both are missing; ActivityModule never causes a failure because it is
         * defaulted.
         */
        public ActivityInjector build() {
            if (appModule == null) {
                throw new IllegalStateException(ActivityHolder.class.getCanonicalName() + " must be set");
            }
            if (activityModule == null) {
                this.activityModule = new ActivityModule();
            }
            if (webViewComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new WebViewComponent(this);
        }
    }
}
