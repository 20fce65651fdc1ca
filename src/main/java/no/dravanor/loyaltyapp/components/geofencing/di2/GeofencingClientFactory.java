/*
 * Provides a GeofencingClientWrapper built from an application Context and the GeofenceEvents
 * analytics object, through GeofencingModule.provideGeofencingClient. The module constructs a new
 * wrapper on every call and this factory holds no instance, so each get or provideInstance call
 * returns a separate wrapper. The context and analytics providers are asked again each time.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.api.GeofenceEvents;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofencingClientWrapper;

/**
 * A {@link Factory} implementation which can create or provide
 * an instance of a {@link GeofencingClientWrapper}.
 *
 * @see GeofencingModule
 */
public final class GeofencingClientFactory implements Factory {
    private final GeofencingModule module;
    private final Provider<Context> contextProvider;
    private final Provider<GeofenceEvents> analyticsProvider;

    public GeofencingClientFactory(
            GeofencingModule module,
        final Provider<Context> contextProvider,
        final Provider<GeofenceEvents> analyticsProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static Factory<GeofencingClientWrapper> create(
            GeofencingModule module,
        final Provider<Context> contextProvider,
        final Provider<GeofenceEvents> analyticsProvider) {
        return new GeofencingClientFactory(
                                        module,
                                        contextProvider,
                                        analyticsProvider);
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public GeofencingClientWrapper provideInstance() {
        // Context is resolved before analytics, matching the parameter order of the module method.
        // The module rejects a null value for either one before construction, and checkNotNull
        // guards the returned wrapper.
        return Preconditions
                .checkNotNull(module.provideGeofencingClient(contextProvider.get(), analyticsProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
