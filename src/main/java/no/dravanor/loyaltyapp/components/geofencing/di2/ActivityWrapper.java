/*
 * Holds an Activity as an AppCompatActivity so the activity factory can read it.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityWrapper {

    private final AppCompatActivity activity;

    public ActivityWrapper(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");

        // Throws ClassCastException at construction if the given Activity is not an
        // AppCompatActivity.
        this.activity = (AppCompatActivity) activity;
    }

    public final AppCompatActivity getActivity() {
        return activity;
    }

}
