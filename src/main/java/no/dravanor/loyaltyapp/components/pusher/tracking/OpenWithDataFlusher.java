/*
 * Runnable that calls flush on the DmpTracker it was built with; PushRegistrar passes one to track
 * alongside each notification-open event that may carry push data.
 */
package no.dravanor.loyaltyapp.components.pusher.tracking;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

final class OpenWithDataFlusher implements Runnable {
    private final DmpTracker tracker;

    private OpenWithDataFlusher(DmpTracker tracker){
        this.tracker = tracker;
    }

    public static Runnable create(DmpTracker Tracker) {
        return new OpenWithDataFlusher(Tracker);
    }

    @Override
    public void run(){
        tracker.flush();
    }
}
