package no.dravanor.loyaltyapp.components.analytics.impl;

import no.dravanor.loyaltyapp.components.analytics.api.WebpageEvents;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventParams;

/**
 * Tracks web screens as "webpage:open" with the screen name and "webpage:close"; closing a page
 * sends what was tracked.
 */
public final class WebpageEventsImpl implements WebpageEvents {

    private final DmpTracker tracker;

    public WebpageEventsImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void openWebpage(String screenName) {
        tracker.track("webpage:open", new EventParams().put("screen_name", screenName));
    }

    @Override
    public void closeWebpage() {
        tracker.track("webpage:close", new EventParams(), tracker::flush);
    }
}
