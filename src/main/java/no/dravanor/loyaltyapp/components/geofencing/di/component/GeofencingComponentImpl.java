/*
 * Application-wide Dagger component built from one GeofencingModule. Its init links a provider
 * graph in which most bindings are wrapped in DoubleCheck, so each of those is created on its
 * first get() and reused for the life of this component. The accessors feed
 * ActivityComponentImpl's bridges, and two MembersInjectors fill BootCompletedReceiver with the
 * sync manager and GeofenceTransitionsJobIntentService with the transition handler. Only
 * analyticsProvider and checkEnabledPersistenceProvider lack DoubleCheck. GeofencingComponents
 * keeps one instance per process.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.api.GeofenceEvents;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.geofencing.checkenabled.CheckEnabledPersistence;
import no.dravanor.loyaltyapp.components.geofencing.checkenabled.CheckEnabledPersistenceFactory;
import no.dravanor.loyaltyapp.components.geofencing.api.GeofencingApi;
import no.dravanor.loyaltyapp.components.geofencing.api.GeofencingDataSource;
import no.dravanor.loyaltyapp.components.geofencing.di2.AnalyticsFactory;
import no.dravanor.loyaltyapp.components.geofencing.di2.CheckIfEnabledPersistenceFactory;
import no.dravanor.loyaltyapp.components.geofencing.di2.ContextFactory;
import no.dravanor.loyaltyapp.components.geofencing.di2.ControllerFactory;
import no.dravanor.loyaltyapp.components.geofencing.di2.DataStorageFactory;
import no.dravanor.loyaltyapp.components.geofencing.di2.GeofencesCreatorFactory;
import no.dravanor.loyaltyapp.components.geofencing.di2.GeofencingApiFactory;
import no.dravanor.loyaltyapp.components.geofencing.di2.GeofencingClientFactory;
import no.dravanor.loyaltyapp.components.geofencing.di2.GeofencingConfigFactory;
import no.dravanor.loyaltyapp.components.geofencing.di2.GeofencingManagerFactory;
import no.dravanor.loyaltyapp.components.geofencing.di2.GeofencingModule;
import no.dravanor.loyaltyapp.components.geofencing.di2.LocationsFactory;
import no.dravanor.loyaltyapp.components.geofencing.di2.NetworkClientFactory;
import no.dravanor.loyaltyapp.components.geofencing.di2.OnboardingFactory;
import no.dravanor.loyaltyapp.components.geofencing.di2.OnboardingStatePersistenceFactory;
import no.dravanor.loyaltyapp.components.geofencing.di2.OrchestratorFactory;
import no.dravanor.loyaltyapp.components.geofencing.di2.PendingIntentFactory;
import no.dravanor.loyaltyapp.components.geofencing.di2.PreferencesFactory;
import no.dravanor.loyaltyapp.components.geofencing.di2.SchedulerFactory;
import no.dravanor.loyaltyapp.components.geofencing.di2.ServiceFactory;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.BootCompletedReceiver;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.BootCompletedReceiverMembersInjector;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceCache;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceCreator;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceRegistrationController;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceRulesEvaluator;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceSyncManager;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceTransitionHandler;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceTransitionsJobIntentService;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceTransitionsJobIntentServiceMembersInjector;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofencingClientWrapper;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GpsStatusMonitor;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.NotificationHelper;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.store.NotificationStore;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPersistence;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingRedirector;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

public final class GeofencingComponentImpl implements GeofencingComponent {
    private Provider<Context> contextProvider;
    /**
     * Supplies GeofencingConfig and is the most widely shared input, passed to the OkHttpClient,
     * api, data-source, cache, analytics, check-enabled and transition-handler factories.
     */
    private Provider<GeofencingConfig> geofencingComponentProvider;
    private Provider<NetworkClient> networkingProvider;
    /**
     * Holds the OkHttpClient that LocationsFactory builds from the config and that
     * GeofencingApiFactory consumes.
     */
    private Provider<OkHttpClient> retrofitProvider;
    private Provider<GeofencingApi> geofencingApiProvider;
    private Provider<GeofencingDataSource> geofencingApiServiceProvider;
    private Provider<GeofenceCache> geofenceStoreProvider;
    /**
     * Gets no DoubleCheck, so this class does not cache GeofenceEvents; getLoyaltyClient, the
     * geofencing client and the transition handler each go to AnalyticsFactory's provider.
     */
    private Provider<GeofenceEvents> analyticsProvider;
    private Provider<GeofencingClientWrapper> geofencingClientProvider;
    private Provider<GeofenceCreator> geofencesCreatorProvider;
    private Provider<GeofenceRegistrationController> schedulerProvider;
    /**
     * Supplies a GpsStatusMonitor built from the context alone; only the sync manager uses it.
     */
    private Provider<GpsStatusMonitor> intentProvider;
    private Provider<GeofenceSyncManager> geofenceSyncManagerProvider;
    private Provider<OnboardingPersistence> onboardingPersistenceProvider;
    private Provider<OnboardingRedirector> onboardingRedirectorProvider;
    /**
     * Also without DoubleCheck, and its factory is the only one here that takes no
     * GeofencingModule.
     */
    private Provider<CheckEnabledPersistence> checkEnabledPersistenceProvider;
    private Provider<NotificationHelper> preferencesProvider;
    private Provider<NotificationStore> checkIfEnabledProvider;
    private Provider<GeofenceRulesEvaluator> controllerProvider;
    private Provider<GeofenceTransitionHandler> transitionHandlerProvider;
    private MembersInjector<GeofenceTransitionsJobIntentService> transitionServiceInjector;
    private MembersInjector<BootCompletedReceiver> bootReceiverInjector;
    /**
     * Always true, so the constructor's null-builder check is skipped.
     */
    private static final boolean assertionsOff = true;

    private GeofencingComponentImpl(Builder builder) {
        if (!assertionsOff) {
            if (builder == null) {
                throw new AssertionError();
            }
        }
        this.init(builder);
    }

    /**
     * Providers are linked in dependency order because factories receive the provider objects when
     * they are created. Config precedes the OkHttpClient, which precedes the api, which precedes
     * the data source; context, store and onboarding persistence precede everything that takes
     * them. Moving a line above its inputs would pass a still-null field.
     */
    private final void init(Builder builder) {
        // DoubleCheck.provider defers the module call to the first get() and locks that first
        // creation, so later calls return the same Context.
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.geofencingModule));
        this.geofencingComponentProvider = DoubleCheck.provider(GeofencingConfigFactory.create(builder.geofencingModule));
        this.networkingProvider = DoubleCheck.provider(NetworkClientFactory.create(builder.geofencingModule));
        this.retrofitProvider = DoubleCheck.provider(LocationsFactory.create(builder.geofencingModule, this.geofencingComponentProvider));
        this.geofencingApiProvider = DoubleCheck.provider(GeofencingApiFactory.create(builder.geofencingModule, this.geofencingComponentProvider, this.retrofitProvider));
        // GeofencingDataSource combines the network client, the api and the config.
        this.geofencingApiServiceProvider = DoubleCheck.provider(GeofencingManagerFactory.create(builder.geofencingModule, this.networkingProvider, this.geofencingApiProvider, this.geofencingComponentProvider));
        // The single GeofenceCache shared by the registration controller, the sync manager, the
        // check-enabled persistence and the transition handler, and also exposed through
        // getGeofenceStore.
        this.geofenceStoreProvider = DoubleCheck.provider(DataStorageFactory.create(builder.geofencingModule, this.geofencingComponentProvider, this.contextProvider));
        this.analyticsProvider = AnalyticsFactory.create(builder.geofencingModule, this.geofencingComponentProvider);
        this.geofencingClientProvider = DoubleCheck.provider(GeofencingClientFactory.create(builder.geofencingModule, this.contextProvider, this.analyticsProvider));
        this.geofencesCreatorProvider = DoubleCheck.provider(GeofencesCreatorFactory.create(builder.geofencingModule));
        // The registration controller combines the cache, the geofencing client and the geofence
        // creator.
        this.schedulerProvider = DoubleCheck.provider(SchedulerFactory.create(builder.geofencingModule, this.geofenceStoreProvider, this.geofencingClientProvider, this.geofencesCreatorProvider));
        this.intentProvider = DoubleCheck.provider(PendingIntentFactory.create(builder.geofencingModule, this.contextProvider));
        // The sync manager takes cache, data source, registration controller, context and GPS
        // monitor; BootCompletedReceiver is injected through this same provider.
        this.geofenceSyncManagerProvider = DoubleCheck.provider(OrchestratorFactory.create(builder.geofencingModule, this.geofenceStoreProvider, this.geofencingApiServiceProvider, this.schedulerProvider, this.contextProvider, this.intentProvider));
        this.onboardingPersistenceProvider = DoubleCheck.provider(OnboardingStatePersistenceFactory.create(builder.geofencingModule, this.contextProvider));
        // The redirector and the check-enabled persistence both take the DoubleCheck-wrapped
        // onboarding persistence, so they share one OnboardingPersistence instance.
        this.onboardingRedirectorProvider = DoubleCheck.provider(OnboardingFactory.create(builder.geofencingModule, this.contextProvider, this.onboardingPersistenceProvider));
        this.checkEnabledPersistenceProvider = CheckEnabledPersistenceFactory.create(this.geofencingComponentProvider, this.contextProvider, this.geofenceStoreProvider, this.onboardingPersistenceProvider);
        this.preferencesProvider = DoubleCheck.provider(PreferencesFactory.create(builder.geofencingModule, this.contextProvider));
        // NotificationStore feeds both the rules evaluator and the transition handler.
        this.checkIfEnabledProvider = DoubleCheck.provider(CheckIfEnabledPersistenceFactory.create(builder.geofencingModule, this.contextProvider));
        this.controllerProvider = DoubleCheck.provider(ControllerFactory.create(builder.geofencingModule, this.checkIfEnabledProvider));
        // The transition handler gathers six providers: notification helper, cache, rules
        // evaluator, notification store, analytics and config.
        this.transitionHandlerProvider = DoubleCheck.provider(ServiceFactory.create(builder.geofencingModule, this.preferencesProvider, this.geofenceStoreProvider, this.controllerProvider, this.checkIfEnabledProvider, this.analyticsProvider, this.geofencingComponentProvider));
        // Injectors are made last, once their providers exist; the service gets the transition
        // handler and the receiver gets the sync manager.
        this.transitionServiceInjector = GeofenceTransitionsJobIntentServiceMembersInjector.create(this.transitionHandlerProvider);
        this.bootReceiverInjector = BootCompletedReceiverMembersInjector.create(this.geofenceSyncManagerProvider);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public GeofencingConfig getSettings() {
        // Returns the one GeofencingConfig created on first use; ActivityComponentImpl's config
        // bridge calls this on every get().
        return this.geofencingComponentProvider.get();
    }

    @Override
    public void inject(BootCompletedReceiver instance) {
        this.bootReceiverInjector.injectMembers(instance);
    }

    @Override
    public void inject(GeofenceTransitionsJobIntentService instance) {
        this.transitionServiceInjector.injectMembers(instance);
    }

    @Override
    public GeofenceCache getGeofenceStore() {
        return this.geofenceStoreProvider.get();
    }

    @Override
    public GeofenceSyncManager getGeofenceManager() {
        return this.geofenceSyncManagerProvider.get();
    }

    @Override
    public GeofenceEvents getLoyaltyClient() {
        // Besides getGeofencingRepository, the only accessor whose result this class does not
        // cache.
        return this.analyticsProvider.get();
    }

    @Override
    public OnboardingRedirector getOnboardingPresenter() {
        // Returns the redirector, not a presenter, despite the name.
        return this.onboardingRedirectorProvider.get();
    }

    @Override
    public OnboardingPersistence getOnboardingRepository() {
        return this.onboardingPersistenceProvider.get();
    }

    @Override
    public CheckEnabledPersistence getGeofencingRepository() {
        return this.checkEnabledPersistenceProvider.get();
    }

    public static final class Builder {
        private GeofencingModule geofencingModule;

        private Builder() {
        }

        /**
         * The module is the only required part; nothing else can be set on this builder.
         */
        public final GeofencingComponent build() {
            if (this.geofencingModule == null) {
                throw new IllegalStateException(GeofencingModule.class.getCanonicalName() + " must be set");

            } else {
                return new GeofencingComponentImpl(this);
            }
        }

        public final GeofencingComponentImpl.Builder geofencingModule(GeofencingModule module) {
            // A null module fails here with NullPointerException instead of reaching build's
            // IllegalStateException.
            this.geofencingModule = Preconditions.checkNotNull(module);
            return this;
        }


    }
}
