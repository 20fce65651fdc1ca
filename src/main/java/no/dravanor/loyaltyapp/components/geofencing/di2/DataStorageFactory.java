/*
 * Builds a GeofenceCache from a GeofencingConfig and an application Context through
 * GeofencingModule.provideGeofencingDataStorage. The module creates a new cache object on every
 * call and this factory keeps no instance, so each get or provideInstance call yields a separate
 * GeofenceCache.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceCache;

/**
 * A {@link Factory} implementation which can create or provide
 * an instance of a {@link GeofenceCache}.
 *
 * @see GeofencingModule
 */
public final class DataStorageFactory implements Factory {
    private final GeofencingModule module;
    private final Provider<GeofencingConfig> configProvider;
    private final Provider<Context> contextProvider;

    public DataStorageFactory(
            GeofencingModule module,
        final Provider<GeofencingConfig> configProvider,
        final Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<GeofenceCache> create(
            GeofencingModule module,
        final Provider<GeofencingConfig> configProvider,
        final Provider<Context> contextProvider) {
        return new DataStorageFactory(
                                        module,
                                        configProvider,
                                        contextProvider);
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public GeofenceCache provideInstance() {
        // The config provider is resolved before the context provider, matching the parameter
        // order of the module method. The module already rejects null arguments, and checkNotNull
        // guards the returned cache.
        return Preconditions
                .checkNotNull(module.provideGeofencingDataStorage(configProvider.get(), contextProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
