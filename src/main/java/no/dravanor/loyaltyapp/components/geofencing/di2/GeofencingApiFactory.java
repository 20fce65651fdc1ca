/*
 * Provides the Retrofit-backed GeofencingApi by resolving a GeofencingConfig and an OkHttpClient
 * and passing them to GeofencingModule.provideGeofencingApi. The module builds a new Retrofit
 * instance on every call, using the config's base URL and the given client, so each get call here
 * produces a new API proxy.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.geofencing.api.GeofencingApi;
import okhttp3.OkHttpClient;

/**
 * A {@link Factory} implementation which can create or provide
 * an instance of {@link GeofencingApi}.
 *
 * @see GeofencingApi
 */
public final class GeofencingApiFactory implements Factory {
    private final GeofencingModule module;
    private final Provider<GeofencingConfig> configProvider;
    private final Provider<OkHttpClient> clientProvider;

    public GeofencingApiFactory(
            GeofencingModule module,
        final Provider<GeofencingConfig> configProvider,
        final Provider<OkHttpClient> clientProvider) {
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    public static Factory<GeofencingApi> create(
            GeofencingModule module,
        final Provider<GeofencingConfig> configProvider,
        final Provider<OkHttpClient> clientProvider)
    {
        return new GeofencingApiFactory(
                                        module,
                                        configProvider,
                                        clientProvider);
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public GeofencingApi provideInstance() {
        // Both providers are asked on every call, so a change in what they return, such as a
        // different base URL from the config, takes effect on the next get without recreating this
        // factory.
        return Preconditions
                .checkNotNull(module.provideGeofencingApi(configProvider.get(), clientProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
