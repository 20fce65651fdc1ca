/*
 * Provides the GeofencingConfig by calling GeofencingModule.provideConfig, which reads it from the
 * Application passed to the module.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;

/**
 * A {@link Factory} implementation which can create or provide
 * an instance of a {@link GeofencingConfig}.
 *
 * @see GeofencingModule
 */
public final class GeofencingConfigFactory implements Factory {
    private final GeofencingModule module;

    public GeofencingConfigFactory(GeofencingModule module) {
        assert module != null;

        this.module = module;
    }

    public static Factory<GeofencingConfig> create(GeofencingModule module) {
        return new GeofencingConfigFactory(module);
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public GeofencingConfig provideInstance() {
        // No copy or cache is made here, so each get returns whatever the application's getConfig
        // returns at that moment; a null result throws.
        return Preconditions.checkNotNull(module.provideConfig(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
