/*
 * Static entry point to the geofencing feature. initialize builds a component for the application,
 * stores it in a static field and starts its geofence manager, and getOnboarding and stop then use
 * that same component. Calling getOnboarding or stop before initialize throws
 * IllegalStateException.
 */
package no.dravanor.loyaltyapp.components.geofencing;

import android.app.Application;

import no.dravanor.loyaltyapp.components.geofencing.di.GeofencingComponents;
import no.dravanor.loyaltyapp.components.geofencing.di.component.GeofencingComponent;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingRedirector;

public final class Geofencing {


    /**
     * Shared by all callers for the life of the process. stop leaves it set, so getOnboarding
     * still works after stop.
     */
    private static GeofencingComponent component;

    private static GeofencingComponent getComponent() { return Geofencing.component; }

    private static void setComponent(GeofencingComponent component) { Geofencing.component = component; }

    public static final Geofencing.GeofencingCompanion Companion = new Geofencing.GeofencingCompanion();

    public static final class GeofencingCompanion {

        private GeofencingCompanion() {
        }

        public final OnboardingRedirector getOnboarding() {
            this.assertInitialized();
            GeofencingComponent component = Geofencing.getComponent();

            return component.getOnboardingPresenter();
        }

        public final void initialize(Application application) {
            // Each call stores the component returned here and calls start on its geofence manager
            // again.
            Geofencing.setComponent(GeofencingComponents.getComponent(application));
            GeofencingComponent component = Geofencing.getComponent();

            component.getGeofenceManager().start();
        }

        public final void stop() {
            this.assertInitialized();
            GeofencingComponent component = Geofencing.getComponent();

            // The onboarding repository is reset before the geofence manager is stopped.
            component.getOnboardingRepository().reset();
            component = Geofencing.getComponent();

            component.getGeofenceManager().stop();
        }

        private final void assertInitialized() {
            if (Geofencing.getComponent() == null) {
                throw new IllegalStateException("Geofencing is not initialized. You have to call Geofencing.initialize(app) first.");
            }
        }
    }
}
