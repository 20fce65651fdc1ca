/*
 * Android Application that owns the single ApplicationComponent and exposes its repositories and
 * services through the component interfaces that the feature modules look up. onCreate sets the
 * Norwegian locale and has AppComponentInitializer build and store the component. It then sets up
 * fonts, geofencing, push, Vcs and Facebook app events, restores any stored login into the user
 * session and installs a Picasso singleton that shares the component's HTTP client. The interface
 * getters read the component field directly, so they work only after onCreate has run the
 * initializer.
 */
package no.dravanor.loyaltyapp.app;

import android.app.Application;
import android.content.res.Configuration;

import com.squareup.picasso.Picasso;

import no.dravanor.loyaltyapp.app.component.ApplicationComponent;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingComponent;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingConfig;
import no.dravanor.loyaltyapp.components.articles.ArticlesApplication;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.common.ui.LocaleHelper;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.CouponsContentProvider;
import no.dravanor.loyaltyapp.components.geofencing.Geofencing;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfigProvider;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityComponent;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHours;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHoursApplication;
import no.dravanor.loyaltyapp.components.pusher.Pusher;
import no.dravanor.loyaltyapp.components.pusher.PusherComponent;
import no.dravanor.loyaltyapp.components.pusher.PusherManager;
import no.dravanor.loyaltyapp.components.shops.ShopsComponent;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import no.dravanor.loyaltyapp.components.vcs.Vcs;
import no.dravanor.loyaltyapp.components.vcs.VcsComponent;
import no.dravanor.loyaltyapp.components.vcs.VcsInitializer;
import no.dravanor.loyaltyapp.components.navigation.AppComponent;
import no.dravanor.loyaltyapp.components.web.ComponentHost;
import no.dravanor.loyaltyapp.components.welcome.WelcomeComponent;
import no.dravanor.loyaltyapp.components.welcome.WelcomeConfig;
import no.dravanor.loyaltyapp.loren_torg.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public final class App extends Application
implements AppLinkingComponent,
ArticlesApplication,
ComponentHost,
CouponsContentProvider,
GeofencingConfigProvider,
IdentityComponent,
OpeningHoursApplication,
PusherComponent,
ShopsComponent,
VcsComponent,
WelcomeComponent {

    /**
     * Set once by setAppComponent during onCreate; null before then.
     */
    private ApplicationComponent appComponent;

    public ApplicationComponent getAppComponent() {
        // Fails fast instead of handing callers a null component.
        if (appComponent == null) {
            throw new NullPointerException();
        }
        return appComponent;
    }

    /**
     * One-shot: a second call throws, so the component built in onCreate cannot be replaced later.
     */
    public void setAppComponent(ApplicationComponent appComponent) {
        if (this.appComponent != null) {
            throw new RuntimeException("application component already initialized!");
        }
        this.appComponent = appComponent;
    }

    /**
     * Each feature getter below maps one interface method to one component accessor; for example,
     * getContent returns the coupon repository and getConfig returns the geofencing manager.
     */
    @Override
    public ArticlesConfig getArticlesConfig() {
        return appComponent.getArticleRepository();
    }

    @Override
    public CouponConfig getContent() {
        return appComponent.getCouponRepository();
    }

    @Override
    public IdentityConfig getIdentityComponent() {
        return appComponent.getProfileRepository();
    }

    @Override
    public ShopsConfig getShopsComponent() {
        return appComponent.getShopRepository();
    }

    @Override
    public WelcomeConfig getWelcomeComponent() {
        return appComponent.getWelcomeRepository();
    }

    @Override
    public OpeningHours getOpeningHoursComponent() {
        return appComponent.getOpeningHoursRepository();
    }

    @Override
    public Pusher getPusherComponent() { return appComponent.getPusher(); }

    @Override
    public AppLinkingConfig getAppLinkingComponent() { return appComponent.getAppLinkingRouter(); }

    @Override
    public AppComponent getDmpComponent() {
        return appComponent.getCommonComponent();
    }

    @Override
    public Vcs getVcsComponent() {
        return appComponent.getVcsClient();
    }

    @Override
    public GeofencingConfig getConfig() {
        return appComponent.getGeofencingManager();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Sets the Norwegian locale again after every configuration change, following the super
        // call.
        super.onConfigurationChanged(newConfig);
        LocaleHelper.setLocale(App.this, LocaleHelper.SupportedLocales.NORWEGIAN);
    }

    // Passes a stored auth token, if any, on to the user session.
    private kotlin.Unit injectUserIdentity() {
        // Each link in the chain is null-checked; Unit comes back only when a token was handed to
        // the user session, and onCreate ignores the result.
        ApplicationComponent applicationComponent = appComponent;

        if (applicationComponent != null) {
            SessionProvider sessionProvider = applicationComponent.getLoginManager();

            if (sessionProvider != null) {
                AuthToken authToken = sessionProvider.getAuthToken();

                if (authToken != null) {
                    appComponent.getUserSession().onSessionChanged(authToken);
                    return kotlin.Unit.INSTANCE;
                }
            }
        }

        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The locale is set first, before any component or UI setup runs.
        LocaleHelper.setLocale(App.this, LocaleHelper.SupportedLocales.NORWEGIAN);
        AppComponentInitializer appComponentInitializer = AppComponentInitializer.INSTANCE;
        // Must come before everything below, because it calls setAppComponent and the later steps
        // read appComponent.
        appComponentInitializer.initialize(this);

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.font_path))
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

        // Each of these receives this App; running them after initialize means appComponent is
        // already set if they call back into its getters.
        Geofencing.Companion.initialize(this);

        PusherManager.initialize(this);

        VcsInitializer.initialize(this);

        // Restores a stored auth token into the user session now that the component exists.
        injectUserIdentity();

        com.facebook.appevents.AppEventsLogger.activateApp(this);

        ApplicationComponent applicationComponent = appComponent;
        // The image loader uses the component's OkHttp client; the null fallback applies only if
        // the component was never set.
        final Picasso picasso = new Picasso.Builder(this)
                .downloader(new com.jakewharton.picasso.OkHttp3Downloader(applicationComponent != null ? applicationComponent.getHttpClient() : null))
                .build();

        // Picasso accepts a singleton only once per process, and onCreate runs once per process.
        Picasso.setSingletonInstance(picasso);
    }
}
