/*
 * Builds a GeofenceRegistrationController from three provided values (the GeofenceCache, a
 * GeofencingClientWrapper and a GeofenceCreator) via GeofencingModule.provideGeofencingTracker.
 * This product type is what OrchestratorFactory takes through its schedulerProvider, so resolving
 * the sync manager can run this factory first. Every get() call re-reads all three providers and
 * asks the module again.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceCache;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceCreator;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceRegistrationController;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofencingClientWrapper;

public final class SchedulerFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final GeofencingModule module;
    private final Provider<GeofenceCache> dataStorageProvider;
    /**
     * regionStoreProvider supplies the GeofencingClientWrapper and configProvider the
     * GeofenceCreator. Injection follows these parameter types, not the field names.
     */
    private final Provider<GeofencingClientWrapper> regionStoreProvider;
    private final Provider<GeofenceCreator> configProvider;

    static {
        // True, so the four guards below never fire.
        assertionsDisabled = true;
    }

    public SchedulerFactory(final GeofencingModule module, final Provider<GeofenceCache> dataStorageProvider, final Provider<GeofencingClientWrapper> regionStoreProvider, final Provider<GeofenceCreator> configProvider) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && dataStorageProvider == null) {
            throw new AssertionError();
        }
        this.dataStorageProvider = dataStorageProvider;
        if (!assertionsDisabled && regionStoreProvider == null) {
            throw new AssertionError();
        }
        this.regionStoreProvider = regionStoreProvider;
        if (!assertionsDisabled && configProvider == null) {
            throw new AssertionError();
        }
        this.configProvider = configProvider;
    }

    public static Factory<GeofenceRegistrationController> create(final GeofencingModule module, final Provider<GeofenceCache> dataStorageProvider, final Provider<GeofencingClientWrapper> regionStoreProvider, final Provider<GeofenceCreator> configProvider) {
        return new SchedulerFactory(module, dataStorageProvider, regionStoreProvider, configProvider);
    }

    @Override
    public Object get() {
        return this.provideScheduler();
    }

    public GeofenceRegistrationController provideScheduler() {
        // The argument order follows provideGeofencingTracker's parameters: cache, client wrapper,
        // then creator. A null return is converted into a NullPointerException.
        return Preconditions.checkNotNull(this.module.provideGeofencingTracker(this.dataStorageProvider.get(), this.regionStoreProvider.get(), this.configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
