/*
 * Contract for the activity-level component: inject fills fields of the two geofencing screens,
 * and the getters hand out their presenters, all on top of the shared GeofencingComponent.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.component;

import no.dravanor.loyaltyapp.components.geofencing.GeofencingActivity;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingPresenter;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.GeofencingOnboardingActivity;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPresenter;

public interface ActivityComponent {
    void inject(GeofencingActivity activity);

    void inject(GeofencingOnboardingActivity activity);

    GeofencingPresenter getPresenter();

    OnboardingPresenter getOnboardingPresenter();
}
