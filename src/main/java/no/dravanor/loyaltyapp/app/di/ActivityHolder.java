package no.dravanor.loyaltyapp.app.di;

import android.support.v7.app.AppCompatActivity;

/**
 * Module of a screen's component: holds the activity the component is built for.
 */
public final class ActivityHolder {
    private final AppCompatActivity activity;

    public ActivityHolder(AppCompatActivity activity) {
        this.activity = activity;
    }

    public AppCompatActivity getAppCompatActivity() {
        return activity;
    }
}
