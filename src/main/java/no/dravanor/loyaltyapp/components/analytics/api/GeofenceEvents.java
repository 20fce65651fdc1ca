package no.dravanor.loyaltyapp.components.analytics.api;

/**
 * Events of geofencing: the setting, the onboarding, fence registration and the notifications a
 * transition leads to. flush() sends what was tracked.
 */
public interface GeofenceEvents {

    enum TransitionType { ENTER, DWELL, EXIT }

    void enabled();

    void disabled();

    void flush();

    void onboardingFinished();

    void onboardingClosed();

    void geofencesAdded();

    void geofencesRemoved();

    void transitionRegistered(TransitionType transition);

    void notificationSucceeded(String id);

    void notificationFailed(String reason, String id);
}
