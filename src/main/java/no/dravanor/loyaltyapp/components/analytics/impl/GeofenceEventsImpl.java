/*
 * Turns each geofencing callback into one DmpTracker event, with a parameter map only for
 * transitions and notifications. flush() passes the tracker's pending events on. Calls are
 * forwarded at once, and no state is kept beyond the tracker.
 */
package no.dravanor.loyaltyapp.components.analytics.impl;

import no.dravanor.loyaltyapp.components.analytics.api.GeofenceEvents;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventParams;

/**
 * Tracks geofencing events as "geofencing:*", "geofencing_onboarding:*", "geofences:*",
 * "geofence:transition" and "geofence_notification:*".
 */
public final class GeofenceEventsImpl implements GeofenceEvents {

    private final DmpTracker tracker;

    public GeofenceEventsImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void enabled() {
        tracker.track("geofencing:enable");
    }

    @Override
    public void disabled() {
        tracker.track("geofencing:disable");
    }

    @Override
    public void flush() {
        tracker.flush();
    }

    @Override
    public void onboardingFinished() {
        tracker.track("geofencing_onboarding:finish");
    }

    @Override
    public void onboardingClosed() {
        tracker.track("geofencing_onboarding:close");
    }

    @Override
    public void geofencesAdded() {
        tracker.track("geofences:add");
    }

    @Override
    public void geofencesRemoved() {
        tracker.track("geofences:remove");
    }

    @Override
    public void transitionRegistered(TransitionType transition) {
        // The transition is sent as the enum constant's name, so DWELL is tracked as
        // transition=DWELL; renaming a constant changes what is tracked.
        tracker.track("geofence:transition", new EventParams().put("transition", transition.name()));
    }

    @Override
    public void notificationSucceeded(String id) {
        tracker.track("geofence_notification:show", new EventParams().put("id", id));
    }

    @Override
    public void notificationFailed(String reason, String id) {
        // Both values go into the same event; a failure with reason "timeout" and id "42" is sent
        // with the parameters reason=timeout and id=42.
        tracker.track("geofence_notification:fail", new EventParams().put("reason", reason).put("id", id));
    }
}
