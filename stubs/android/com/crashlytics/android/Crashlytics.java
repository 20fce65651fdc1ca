/*
 * Stand-in for com.crashlytics.android.Crashlytics (Fabric, not served by Maven Central): the
 * crash reporting kit. log() writes the line to the device log, where the real kit also keeps it
 * for the next crash report.
 */
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }
}
