/*
 * Builds a GeofenceSyncManager by resolving five providers (cache, GeofencingDataSource,
 * GeofenceRegistrationController, Context and GpsStatusMonitor) and passing them to
 * GeofencingModule.provideGeofencingController. Its inputs match the output types of
 * SchedulerFactory and PendingIntentFactory. Its own output type is the one both presenter
 * factories take as a dependency. Each get() call reads every provider again and calls the module
 * anew.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.geofencing.api.GeofencingDataSource;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceCache;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceRegistrationController;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceSyncManager;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GpsStatusMonitor;

public final class OrchestratorFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final GeofencingModule module;
    private final Provider<GeofenceCache> dataStorageProvider;
    private final Provider<GeofencingDataSource> apiProvider;
    /**
     * schedulerProvider yields a GeofenceRegistrationController and intentProvider a
     * GpsStatusMonitor. What gets injected follows the parameter types and constructor order, not
     * these field names.
     */
    private final Provider<GeofenceRegistrationController> schedulerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<GpsStatusMonitor> intentProvider;

    static {
        // True, so the six constructor guards never throw, and a null provider fails only when
        // get() is called.
        assertionsDisabled = true;
    }

    public OrchestratorFactory(final GeofencingModule module, final Provider<GeofenceCache> dataStorageProvider, final Provider<GeofencingDataSource> apiProvider, final Provider<GeofenceRegistrationController> schedulerProvider, final Provider<Context> contextProvider, final Provider<GpsStatusMonitor> intentProvider) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && dataStorageProvider == null) {
            throw new AssertionError();
        }
        this.dataStorageProvider = dataStorageProvider;
        if (!assertionsDisabled && apiProvider == null) {
            throw new AssertionError();
        }
        this.apiProvider = apiProvider;
        if (!assertionsDisabled && schedulerProvider == null) {
            throw new AssertionError();
        }
        this.schedulerProvider = schedulerProvider;
        if (!assertionsDisabled && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
        if (!assertionsDisabled && intentProvider == null) {
            throw new AssertionError();
        }
        this.intentProvider = intentProvider;
    }

    public static Factory<GeofenceSyncManager> create(final GeofencingModule module, final Provider<GeofenceCache> dataStorageProvider, final Provider<GeofencingDataSource> apiProvider, final Provider<GeofenceRegistrationController> schedulerProvider, final Provider<Context> contextProvider, final Provider<GpsStatusMonitor> intentProvider) {
        return new OrchestratorFactory(module, dataStorageProvider, apiProvider, schedulerProvider, contextProvider, intentProvider);
    }

    @Override
    public Object get() {
        return provideOrchestrator();
    }

    public GeofenceSyncManager provideOrchestrator() {
        // If any provider's get() throws, the module is never called. A null result from the
        // module becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(this.module.provideGeofencingController(this.dataStorageProvider.get(), this.apiProvider.get(), this.schedulerProvider.get(), this.contextProvider.get(), this.intentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
