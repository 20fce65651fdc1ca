/*
 * Runnable that flushes the DMP tracker each time it runs, built only through create.
 */
package no.dravanor.loyaltyapp.components.pusher.tracking;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

/**
 * Same as RegisterFlusher, but paired with the unregister event.
 */
final class UnregisterFlusher implements Runnable {
    private final DmpTracker tracker;

    private UnregisterFlusher(DmpTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Callers get it only as a Runnable, made through this factory.
     */
    public static Runnable create(DmpTracker tracker) {
        return new UnregisterFlusher(tracker);
    }

    @Override
    public void run() {
        tracker.flush();
    }
}
