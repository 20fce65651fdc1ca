/*
 * Contract of the application-wide geofencing component: its accessors expose the component's
 * objects to the activity component's bridges, and the two inject methods fill fields of the
 * boot-completed receiver and the transition job service. Several accessors are named apart from
 * what they return; for example, getLoyaltyClient yields GeofenceEvents and
 * getGeofencingRepository yields CheckEnabledPersistence.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.component;

import no.dravanor.loyaltyapp.components.analytics.api.GeofenceEvents;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.geofencing.checkenabled.CheckEnabledPersistence;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.BootCompletedReceiver;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceCache;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceSyncManager;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceTransitionsJobIntentService;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPersistence;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingRedirector;

public interface GeofencingComponent {
    GeofencingConfig getSettings();

    void inject(BootCompletedReceiver receiver);

    void inject(GeofenceTransitionsJobIntentService service);

    GeofenceCache getGeofenceStore();

    GeofenceSyncManager getGeofenceManager();

    GeofenceEvents getLoyaltyClient();

    /**
     * Returns an OnboardingRedirector, unlike ActivityComponent's getOnboardingPresenter.
     */
    OnboardingRedirector getOnboardingPresenter();

    OnboardingPersistence getOnboardingRepository();

    CheckEnabledPersistence getGeofencingRepository();
}
