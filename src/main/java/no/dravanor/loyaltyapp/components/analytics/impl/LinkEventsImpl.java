/*
 * Records each opened app link as one event carrying the link's full string form, with the scheme
 * and query included.
 */
package no.dravanor.loyaltyapp.components.analytics.impl;

import android.net.Uri;

import no.dravanor.loyaltyapp.components.analytics.api.LinkEvents;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventParams;

/**
 * Tracks app links as "app_link:open" with the link.
 */
public final class LinkEventsImpl implements LinkEvents {

    private final DmpTracker tracker;

    public LinkEventsImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void linkOpened(Uri link) {
        // The link must not be null here; AppLinkingConfig calls this only after a non-null link
        // has resolved to an action.
        tracker.track("app_link:open", new EventParams().put("link", link.toString()));
    }
}
