/*
 * Provides a GeofencingDataSource, built by GeofencingModule.provideGeofencingManager from a
 * NetworkClient, the GeofencingApi and the GeofencingConfig. The three providers supply those
 * inputs, and the module constructs the data source around them. Each get call asks all three
 * providers again and returns a new data source, so objects such as the API proxy may also be
 * rebuilt if their providers create them on demand.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.geofencing.api.GeofencingApi;
import no.dravanor.loyaltyapp.components.geofencing.api.GeofencingDataSource;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

/**
 * A {@link Factory} implementation which can create or provide
 * an instance of a {@link GeofencingDataSource}.
 *
 * @see GeofencingModule
 */
public final class GeofencingManagerFactory implements Factory {
    private final GeofencingModule module;
    private final Provider<NetworkClient> networkControllerProvider;
    private final Provider<GeofencingApi> apiProvider;
    private final Provider<GeofencingConfig> configProvider;

    public GeofencingManagerFactory(
            GeofencingModule module,
        final Provider<NetworkClient> networkControllerProvider,
        final Provider<GeofencingApi> apiProvider,
        final Provider<GeofencingConfig> configProvider) {
        assert module != null;
        this.module = module;
        assert networkControllerProvider != null;
        this.networkControllerProvider = networkControllerProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static Factory<GeofencingDataSource> create(
            GeofencingModule module,
        final Provider<NetworkClient> networkControllerProvider,
        final Provider<GeofencingApi> apiProvider,
        final Provider<GeofencingConfig> configProvider) {
        return new GeofencingManagerFactory(
                                        module,
                                        networkControllerProvider,
                                        apiProvider,
                                        configProvider);
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public GeofencingDataSource provideInstance() {
        // Providers are resolved in this order: network client, API, config. That is also the
        // constructor order of GeofencingDataSource. A null from any provider is rejected by the
        // module's parameter checks before construction, and a null result is rejected by
        // checkNotNull.
        return Preconditions
                .checkNotNull(module
                        .provideGeofencingManager(networkControllerProvider.get(), apiProvider
                                .get(), configProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
