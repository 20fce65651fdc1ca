package no.dravanor.loyaltyapp.components.analytics.impl;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventParams;

/**
 * Tracks the identity screens as "identity_screen:view" and a logout as "member:logout"; a logout
 * sends what was tracked.
 */
public final class IdentityAnalyticsImpl implements Analytics {

    private final DmpTracker tracker;

    public IdentityAnalyticsImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void trackScreenView() {
        tracker.track("identity_screen:view");
    }

    @Override
    public void trackLogout() {
        tracker.track("member:logout", new EventParams(), tracker::flush);
    }
}
