/*
 * Provides GeofenceEvents by taking a GeofencingConfig from its provider and passing it to
 * GeofencingModule.provideAnalytics, which returns the analytics object carried by that config.
 * Nothing is cached here, so each get call resolves the config again.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.api.GeofenceEvents;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;

/**
 * A {@link Factory} implementation which can create or provide
 * an instance of {@link GeofenceEvents}.
 *
 * @see GeofencingModule
 */
public final class AnalyticsFactory implements Factory {
    private final GeofencingModule module;
    private final Provider<GeofencingConfig> configProvider;

    public AnalyticsFactory(
            GeofencingModule module,
        final Provider<GeofencingConfig> configProvider) {
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static Factory<GeofenceEvents> create(
            GeofencingModule module, final Provider<GeofencingConfig> configProvider) {
        return new AnalyticsFactory(module, configProvider);
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public GeofenceEvents provideInstance() {
        // If the config's analytics accessor yields null, checkNotNull throws with this message,
        // so dependents never receive a null analytics object.
        return Preconditions.checkNotNull(module.provideAnalytics(configProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
