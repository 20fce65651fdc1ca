/*
 * Supplies an OkHttpClient by passing the current GeofencingConfig from its provider into
 * GeofencingModule.provideHttpClient. No client is kept here, so every get() call asks the module
 * again, and whether that returns a shared or a new client is up to the module.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;

public final class LocationsFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final GeofencingModule module;
    private final Provider<GeofencingConfig> settingsProvider;

    static {
        // Fixed at true, which leaves the constructor's null guards inert.
        assertionsDisabled = true;
    }

    public LocationsFactory(final GeofencingModule module, final Provider<GeofencingConfig> settingsProvider) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && settingsProvider == null) {
            throw new AssertionError();
        }
        this.settingsProvider = settingsProvider;
    }

    public static Factory<OkHttpClient> create(final GeofencingModule module, final Provider<GeofencingConfig> settingsProvider) {
        return new LocationsFactory(module, settingsProvider);
    }

    @Override
    public Object get() {
        return provideLocations();
    }

    public OkHttpClient provideLocations() {
        // The config is read from the provider on each call. A null client from the module is
        // turned into a NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideHttpClient(this.settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
