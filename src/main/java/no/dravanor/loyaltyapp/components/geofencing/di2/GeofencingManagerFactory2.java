/*
 * Produces a GeofencingPresenter by pulling one value from each of four providers (cache, sync
 * manager, analytics events and CheckEnabledPersistence) and passing them to
 * GeofencingModule2.provideGeofencingManager, which constructs a new presenter. That module method
 * builds a fresh object and this factory stores none, so every get() call yields a distinct
 * presenter. On each call the providers are read left to right in argument order.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.api.GeofenceEvents;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingPresenter;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceCache;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceSyncManager;
import no.dravanor.loyaltyapp.components.geofencing.checkenabled.CheckEnabledPersistence;

public final class GeofencingManagerFactory2 implements Factory {
    private static final boolean assertionsDisabled;
    /**
     * Unlike most factories in this package, this one takes a GeofencingModule2, whose shown
     * method null-checks all four arguments before constructing anything.
     */
    private final GeofencingModule2 module;
    private final Provider<GeofenceCache> dataStorageProvider;
    private final Provider<GeofenceSyncManager> orchestratorProvider;
    private final Provider<GeofenceEvents> analyticsProvider;
    private final Provider<CheckEnabledPersistence> checkIfEnabledProvider;

    static {
        // True for the life of the class, so the five constructor guards never fire.
        assertionsDisabled = true;
    }

    public GeofencingManagerFactory2(final GeofencingModule2 module, final Provider<GeofenceCache> dataStorageProvider, final Provider<GeofenceSyncManager> orchestratorProvider, final Provider<GeofenceEvents> analyticsProvider, final Provider<CheckEnabledPersistence> checkIfEnabledProvider) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && dataStorageProvider == null) {
            throw new AssertionError();
        }
        this.dataStorageProvider = dataStorageProvider;
        if (!assertionsDisabled && orchestratorProvider == null) {
            throw new AssertionError();
        }
        this.orchestratorProvider = orchestratorProvider;
        if (!assertionsDisabled && analyticsProvider == null) {
            throw new AssertionError();
        }
        this.analyticsProvider = analyticsProvider;
        if (!assertionsDisabled && checkIfEnabledProvider == null) {
            throw new AssertionError();
        }
        this.checkIfEnabledProvider = checkIfEnabledProvider;
    }

    public static Factory<GeofencingPresenter> create(final GeofencingModule2 module, final Provider<GeofenceCache> dataStorageProvider, final Provider<GeofenceSyncManager> orchestratorProvider, final Provider<GeofenceEvents> analyticsProvider, final Provider<CheckEnabledPersistence> checkIfEnabledProvider) {
        return new GeofencingManagerFactory2(module, dataStorageProvider, orchestratorProvider, analyticsProvider, checkIfEnabledProvider);
    }

    @Override
    public Object get() {
        return provideGeofencingManager();
    }

    public GeofencingPresenter provideGeofencingManager() {
        // A null from any provider trips the Kotlin parameter check inside GeofencingModule2
        // before construction. The outer checkNotNull only guards the module's return value,
        // which, as that method is written, is always a newly constructed object.
        return Preconditions.checkNotNull(this.module.provideGeofencingManager(this.dataStorageProvider.get(), this.orchestratorProvider.get(), this.analyticsProvider.get(), this.checkIfEnabledProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
