/*
 * View contract for onboarding: the base and geofencing activity view methods, plus
 * closeOnboarding, which the presenter calls to leave the screen.
 */
package no.dravanor.loyaltyapp.components.geofencing.onboarding;

import no.dravanor.loyaltyapp.components.geofencing.GeofencingActivityView;
import no.dravanor.loyaltyapp.components.base.BaseView;

public interface OnboardingView extends BaseView, GeofencingActivityView {

    void closeOnboarding();
}
