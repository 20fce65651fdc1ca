/*
 * Sends debug messages to Android's log under one fixed tag; it has no instances.
 */
package app.logging;

import android.util.Log;

/**
 * The app's debug log.
 */
public final class Logger {
    private static final String TAG = "LoyaltyApp";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
