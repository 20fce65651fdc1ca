/*
 * Dependency injector that sets a GeofenceTransitionsJobIntentService's public handler field from
 * its provider, and create is the static factory that builds it from that provider.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects dependencies into the {@link GeofenceTransitionsJobIntentService}.
 */
public final class GeofenceTransitionsJobIntentServiceMembersInjector implements MembersInjector<GeofenceTransitionsJobIntentService> {

    private final Provider<GeofenceTransitionHandler> transitionHandlerProvider;

    public GeofenceTransitionsJobIntentServiceMembersInjector(Provider<GeofenceTransitionHandler> transitionHandlerProvider) {
        // This assert runs only when Java assertions are enabled, and otherwise a null provider
        // surfaces later at get().
        assert transitionHandlerProvider != null;
        this.transitionHandlerProvider = transitionHandlerProvider;
    }

    public static MembersInjector<GeofenceTransitionsJobIntentService> create(Provider<GeofenceTransitionHandler> transitionHandlerProvider) {
        return new GeofenceTransitionsJobIntentServiceMembersInjector(transitionHandlerProvider);
    }

    @Override
    public void injectMembers(GeofenceTransitionsJobIntentService instance) {
        // A null target throws with a message before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on each injection, so each service instance gets whatever get()
        // returns at that moment.
        instance.geofencingTransitionHandler = transitionHandlerProvider.get();
    }
}
