/*
 * Ends an article screen by flushing the shared DmpTracker; dispose() tracks no event of its own
 * and only sends what other calls have already tracked.
 */
package no.dravanor.loyaltyapp.components.analytics.impl;

import no.dravanor.loyaltyapp.components.analytics.api.ArticleEvents;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

/**
 * When an article screen stops, sends what was tracked.
 */
public final class ArticleEventsImpl implements ArticleEvents {

    private final DmpTracker tracker;

    public ArticleEventsImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void dispose() {
        tracker.flush();
    }
}
