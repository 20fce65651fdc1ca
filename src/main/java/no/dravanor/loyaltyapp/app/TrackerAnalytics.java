/*
 * Thin adapter over DmpTracker: each track method sends one fixed event name ("app:open" or
 * "customer_website:open"), and flush forwards to the tracker's flush to meet MarkerEvents.
 */
package no.dravanor.loyaltyapp.app;

import no.dravanor.loyaltyapp.components.analytics.api.MarkerEvents;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

public final class TrackerAnalytics implements MarkerEvents {

    private final DmpTracker tracker;

    public TrackerAnalytics(DmpTracker tracker) {
        this.tracker = tracker;
    }

    public void trackAppOpen() {
        this.tracker.track("app:open");
    }

    @Override
    public void flush() {
        this.tracker.flush();
    }

    public final void trackCustomerWebsiteOpen() {
        this.tracker.track("customer_website:open");
    }
}
