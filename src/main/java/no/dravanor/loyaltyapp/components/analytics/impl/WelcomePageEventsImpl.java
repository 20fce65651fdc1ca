/*
 * Records each welcome page shown as one event carrying its number.
 */
package no.dravanor.loyaltyapp.components.analytics.impl;

import no.dravanor.loyaltyapp.components.analytics.api.WelcomePageEvents;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventParams;

/**
 * Tracks welcome pages as "welcome_page:view" with the page number.
 */
public final class WelcomePageEventsImpl implements WelcomePageEvents {

    private final DmpTracker tracker;

    public WelcomePageEventsImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void pageViewed(int page) {
        // The number is passed as an int, so pageViewed(2) sends welcome_page:view with page=2;
        // callers count from 1, and no range check is made.
        tracker.track("welcome_page:view", new EventParams().put("page", page));
    }
}
