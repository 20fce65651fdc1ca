/*
 * Log sink that sends each entry, together with its tag, to Crashlytics.log, except entries with
 * VERBOSE or DEBUG priority, which it drops.
 */
package no.dravanor.loyaltyapp.app;

import com.crashlytics.android.Crashlytics;

public class CrashlyticsTree extends h.a.a_2.a_3 {
    @Override
    protected void a(int priority, String tag, String message, Throwable t) {
        if (priority != android.util.Log.VERBOSE) {
            if (priority != android.util.Log.DEBUG) {
                Crashlytics.log(priority, tag, message);
                return;
            }
        }
    }
}
