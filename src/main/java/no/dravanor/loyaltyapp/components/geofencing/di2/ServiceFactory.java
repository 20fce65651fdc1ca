/*
 * Assembles a GeofenceTransitionHandler, the consumer with the most inputs in this package. It
 * passes six provided values (NotificationHelper, GeofenceCache, GeofenceRulesEvaluator,
 * NotificationStore, analytics events and GeofencingConfig) to GeofencingModule.provideNotifier.
 * PreferencesFactory, ControllerFactory and CheckIfEnabledPersistenceFactory produce three of
 * these types, and ControllerFactory itself takes a NotificationStore. Resolving one handler can
 * therefore reach the store binding more than once. Each get() call repeats the whole resolution.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.api.GeofenceEvents;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceCache;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceRulesEvaluator;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceTransitionHandler;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.NotificationHelper;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.store.NotificationStore;

public final class ServiceFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final GeofencingModule module;
    private final Provider<NotificationHelper> preferencesProvider;
    private final Provider<GeofenceCache> dataStorageProvider;
    /**
     * controllerProvider yields the GeofenceRulesEvaluator and checkIfEnabledProvider the
     * NotificationStore, which is the same store type the evaluator is built from.
     */
    private final Provider<GeofenceRulesEvaluator> controllerProvider;
    private final Provider<NotificationStore> checkIfEnabledProvider;
    private final Provider<GeofenceEvents> analyticsProvider;
    private final Provider<GeofencingConfig> settingsProvider;

    static {
        // True, so none of the seven constructor guards throws, and a null provider surfaces only
        // when provideService dereferences it.
        assertionsDisabled = true;
    }

    public ServiceFactory(final GeofencingModule module, final Provider<NotificationHelper> preferencesProvider, final Provider<GeofenceCache> dataStorageProvider, final Provider<GeofenceRulesEvaluator> controllerProvider, final Provider<NotificationStore> checkIfEnabledProvider, final Provider<GeofenceEvents> analyticsProvider, final Provider<GeofencingConfig> settingsProvider) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && preferencesProvider == null) {
            throw new AssertionError();
        }
        this.preferencesProvider = preferencesProvider;
        if (!assertionsDisabled && dataStorageProvider == null) {
            throw new AssertionError();
        }
        this.dataStorageProvider = dataStorageProvider;
        if (!assertionsDisabled && controllerProvider == null) {
            throw new AssertionError();
        }
        this.controllerProvider = controllerProvider;
        if (!assertionsDisabled && checkIfEnabledProvider == null) {
            throw new AssertionError();
        }
        this.checkIfEnabledProvider = checkIfEnabledProvider;
        if (!assertionsDisabled && analyticsProvider == null) {
            throw new AssertionError();
        }
        this.analyticsProvider = analyticsProvider;
        if (!assertionsDisabled && settingsProvider == null) {
            throw new AssertionError();
        }
        this.settingsProvider = settingsProvider;
    }

    public static Factory<GeofenceTransitionHandler> create(final GeofencingModule module, final Provider<NotificationHelper> preferencesProvider, final Provider<GeofenceCache> dataStorageProvider, final Provider<GeofenceRulesEvaluator> controllerProvider, final Provider<NotificationStore> checkIfEnabledProvider, final Provider<GeofenceEvents> analyticsProvider, final Provider<GeofencingConfig> settingsProvider) {
        return new ServiceFactory(module, preferencesProvider, dataStorageProvider, controllerProvider, checkIfEnabledProvider, analyticsProvider, settingsProvider);
    }

    @Override
    public Object get() {
        return provideService();
    }

    public GeofenceTransitionHandler provideService() {
        // Six get() calls run left to right before the module is invoked, and if any of them
        // throws, provideNotifier is never reached. A null result from the module becomes a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideNotifier(this.preferencesProvider.get(), this.dataStorageProvider.get(), this.controllerProvider.get(), this.checkIfEnabledProvider.get(), this.analyticsProvider.get(), this.settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
