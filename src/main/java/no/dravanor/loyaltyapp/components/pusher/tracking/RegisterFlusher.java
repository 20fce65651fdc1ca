/*
 * Runnable that calls flush on the DmpTracker it was built with; PushRegistrar passes one to track
 * alongside each register event.
 */
package no.dravanor.loyaltyapp.components.pusher.tracking;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

final class RegisterFlusher implements Runnable {
    private final DmpTracker tracker;

    private RegisterFlusher(DmpTracker tracker){
        this.tracker = tracker;
    }

    public static Runnable create(DmpTracker Tracker) {
        return new RegisterFlusher(Tracker);
    }

    @Override
    public void run(){
        tracker.flush();
    }
}
