/*
 * Creates the geofencing objects from an Application that also supplies the GeofencingConfig. Four
 * methods hand back existing objects: the application context, the config, and the HTTP client and
 * analytics the config carries. All others construct a new instance on each call, so any sharing
 * depends on the caller. The config leads to the HTTP client and the Retrofit API, which together
 * with a NetworkClient yield the data source. The cache, client wrapper and creator make the
 * registration controller, which feeds the sync manager. The notification store feeds both the
 * rules evaluator and the transition handler.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import android.app.Application;
import android.content.Context;

import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;
import no.dravanor.loyaltyapp.components.analytics.api.GeofenceEvents;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfigProvider;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.geofencing.api.GeofencingApi;
import no.dravanor.loyaltyapp.components.geofencing.api.GeofencingDataSource;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceCache;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceCreator;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceRegistrationController;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceRulesEvaluator;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceSyncManager;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceTransitionHandler;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofencingClientWrapper;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GpsStatusMonitor;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.NotificationHelper;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.store.NotificationStore;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.store.SharedPreferencesNotificationStore;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPersistence;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingRedirector;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Module that binds all Geofencing related dependencies.
 */
public final class GeofencingModule {
    /**
     * A typed view of the same Application, used only for reading the config.
     */
    private final GeofencingConfigProvider geofencingApplication;
    /**
     * Captured once at construction. Both provideContext and provideNetworkController use it, so
     * those consumers always get the application context rather than an activity.
     */
    private final Context applicationContext;

    /**
     * The application must implement GeofencingConfigProvider, or the cast throws ClassCastException
     * before any provider can run.
     */
    public GeofencingModule(Application application) {
        // Throws before the cast if application is null.
        Intrinsics.checkParameterIsNotNull(application, "application");

        this.geofencingApplication = (GeofencingConfigProvider) application;
        Context applicationContext = application.getApplicationContext();
        // Rejects a null application context, which would otherwise reach every provider that asks
        // for a Context.
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "application.applicationContext");
        this.applicationContext = applicationContext;
    }

    /**
     * Returns the application context.
     *
     * @return Context Application context
     */
    public final Context provideContext() {
        return this.applicationContext;
    }

    /**
     * Returns the configuration instance of the application.
     *
     * @return GeofencingConfig Geofencing config
     */
    public final GeofencingConfig provideConfig() {
        // Calls the application on every invocation, so a config that the application replaces is
        // seen by the next caller.
        return this.geofencingApplication.getConfig();
    }

    /**
     * Returns the HTTP client from the configuration.
     *
     * @param config Geofencing config
     */
    public final OkHttpClient provideHttpClient(GeofencingConfig config) {
        Intrinsics.checkParameterIsNotNull(config, "config");
        // The HTTP client is owned by the config; this method neither builds nor configures one.
        return config.okHttpClient();
    }

    /**
     * Returns the Retrofit-backed geofencing API.
     *
     * @param config Geofencing config
     * @param client HTTP client used for the requests
     */
    public final GeofencingApi provideGeofencingApi(GeofencingConfig config, OkHttpClient client) {
        Intrinsics.checkParameterIsNotNull(config, "config");
        Intrinsics.checkParameterIsNotNull(client, "client");
        // A new Retrofit instance is built on each call. The client carries the transport settings
        // and the base URL comes from the config. The RxJava adapter lets API methods return
        // RxJava types, and the Gson converter uses a default GsonBuilder with no custom naming or
        // type adapters. Retrofit rejects a base URL whose path does not end in a slash, so a path
        // of /api fails here while /api/ works.
        GeofencingApi api = new Retrofit.Builder().client(client).baseUrl(config.apiBaseUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .build().create(GeofencingApi.class);
        // A Kotlin-style check that Retrofit returned a proxy; the label is only used as message
        // text.
        Intrinsics.checkExpressionValueIsNotNull(api, "retrofit.create(no.dravanor\u2026eofencingApi::class.java)");
        return api;
    }

    /**
     * Returns the geofencing manager instance.
     */
    public final GeofencingDataSource provideGeofencingManager(NetworkClient networkController, GeofencingApi api, GeofencingConfig config) {
        Intrinsics.checkParameterIsNotNull(networkController, "networkController");
        Intrinsics.checkParameterIsNotNull(api, "api");
        Intrinsics.checkParameterIsNotNull(config, "config");
        return new GeofencingDataSource(networkController, api, config);
    }

    /**
     * Returns the notifications data storage.
     */
    public final NotificationStore provideNotificationsDataStorage(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Returns the SharedPreferences-based implementation typed as the interface, so consumers
        // such as the rules evaluator and the transition handler depend only on NotificationStore.
        return (NotificationStore) new SharedPreferencesNotificationStore(context);
    }

    /**
     * Returns the geofencing client.
     */
    public final GeofencingClientWrapper provideGeofencingClient(Context context, GeofenceEvents analytics) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");
        // The analytics object is handed to the wrapper, and a new wrapper is created for each
        // call.
        return new GeofencingClientWrapper(context, analytics);
    }

    /**
     * Returns the geofencing data storage instance.
     *
     * @param config Geofencing config
     * @param context The application context
     * @return GeofenceCache
     */
    public final GeofenceCache provideGeofencingDataStorage(GeofencingConfig config, Context context) {
        Intrinsics.checkParameterIsNotNull(config, "config");
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new GeofenceCache(config, context);
    }

    /**
     * Returns the geofencing controller instance.
     */
    public final GeofenceSyncManager provideGeofencingController(GeofenceCache geofencingDataStorage, GeofencingDataSource geofencingManager, GeofenceRegistrationController geofencingTracker, Context context, GpsStatusMonitor gpsStatusMonitor) {
        Intrinsics.checkParameterIsNotNull(geofencingDataStorage, "geofencingDataStorage");
        Intrinsics.checkParameterIsNotNull(geofencingManager, "geofencingManager");
        Intrinsics.checkParameterIsNotNull(geofencingTracker, "geofencingTracker");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(gpsStatusMonitor, "gpsStatusMonitor");
        // The constructor takes gpsStatusMonitor before context, the reverse of this method's
        // parameter order; keep that swap when editing either signature.
        return new GeofenceSyncManager(geofencingDataStorage, geofencingManager, geofencingTracker, gpsStatusMonitor, context);
    }

    /**
     * Returns the geofencing tracker instance.
     */
    public final GeofenceRegistrationController provideGeofencingTracker(GeofenceCache geofencingDataStorage, GeofencingClientWrapper geofencingClient, GeofenceCreator geofencesCreator) {
        Intrinsics.checkParameterIsNotNull(geofencingDataStorage, "geofencingDataStorage");
        Intrinsics.checkParameterIsNotNull(geofencingClient, "geofencingClient");
        Intrinsics.checkParameterIsNotNull(geofencesCreator, "geofencesCreator");
        // Takes the same GeofenceCache type that provideGeofencingController also takes, so the
        // two controllers share cache state only if the caller supplies one instance to both.
        return new GeofenceRegistrationController(geofencingDataStorage, geofencingClient, geofencesCreator);
    }


    /**
     * Returns the transition action resolver instance.
     */
    public final GeofenceRulesEvaluator provideTransitionActionResolver(NotificationStore notificationsDataStorage) {
        Intrinsics.checkParameterIsNotNull(notificationsDataStorage, "notificationsDataStorage");
        // The evaluator receives only the notification store, the same type that the transition
        // handler also takes.
        return new GeofenceRulesEvaluator(notificationsDataStorage);
    }

    /**
     * Returns the handler for geofence transitions, using the language
     * of the configured application locale.
     *
     * @param config Application configuration
     */
    public final GeofenceTransitionHandler provideNotifier(NotificationHelper notificationBuilder, GeofenceCache geofencingDataStorage, GeofenceRulesEvaluator geofencingTransitionActionResolver, NotificationStore notificationsDataStorage, GeofenceEvents analytics, GeofencingConfig config) {
        Intrinsics.checkParameterIsNotNull(notificationBuilder, "notificationBuilder");
        Intrinsics.checkParameterIsNotNull(geofencingDataStorage, "geofencingDataStorage");
        Intrinsics.checkParameterIsNotNull(geofencingTransitionActionResolver, "geofencingTransitionActionResolver");
        Intrinsics.checkParameterIsNotNull(notificationsDataStorage, "notificationsDataStorage");
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");
        Intrinsics.checkParameterIsNotNull(config, "config");
        // Only the language code of the configured locale is passed on. For example, a locale
        // built as nb_NO yields the string nb, and the country part is dropped.
        String language = config.appLocale().getLanguage();
        Intrinsics.checkExpressionValueIsNotNull(language, "config.appLocale().language");
        return new GeofenceTransitionHandler(notificationBuilder, geofencingDataStorage, geofencingTransitionActionResolver, notificationsDataStorage, analytics, language);
    }

    /**
     * Returns the geofencing onboarding controller instance.
     */
    public final OnboardingRedirector provideOnboardingController(Context context, OnboardingPersistence visitPersistence) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(visitPersistence, "visitPersistence");
        // The redirector gets both the context and a persistence object; provideVisitPersistence
        // builds that persistence object from a context.
        return new OnboardingRedirector(context, visitPersistence);
    }

    /**
     * Returns the analytics instance of the configuration.
     *
     * @param config Geofencing configuration
     * @return GeofenceEvents
     */
    public final GeofenceEvents provideAnalytics(GeofencingConfig config) {
        Intrinsics.checkParameterIsNotNull(config, "config");
        // Returns the analytics object owned by the config rather than making one.
        return config.analytics();
    }

    /**
     * The only provider without inputs, so there is nothing to null-check.
     */
    public final GeofenceCreator provideGeofencesCreator() {
        return new GeofenceCreator();
    }

    /**
     * Returns the class responsible for assembling the notifications.
     */
    public final NotificationHelper provideNotificationBuilder(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Creates a new helper on each call, bound to the given context.
        return new NotificationHelper(context);
    }

    /**
     * Returns the GPS status monitor instance.
     */
    public final GpsStatusMonitor provideGpsStatusMonitor(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new GpsStatusMonitor(context);
    }

    /**
     * Returns the network controller.
     */
    public final NetworkClient provideNetworkController() {
        // Uses the stored application context instead of taking a Context parameter, so a caller
        // cannot pass a different context.
        return new NetworkClient(this.applicationContext);
    }

    /**
     * Creates a new persistence object on each call; callers that want one shared instance must
     * reuse the result.
     */
    public final OnboardingPersistence provideVisitPersistence(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new OnboardingPersistence(context);
    }
}
