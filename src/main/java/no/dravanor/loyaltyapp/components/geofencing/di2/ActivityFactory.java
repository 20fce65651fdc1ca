/*
 * Exposes the AppCompatActivity held by an ActivityWrapper as an injectable dependency. The create
 * method wires the wrapper, and each get or provideInstance call reads it again.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} implementation which can create or provide
 * an instance of an {@link AppCompatActivity}.
 *
 * @see ActivityWrapper
 */
public final class ActivityFactory implements Factory {
    private final ActivityWrapper activityWrapper;

    public ActivityFactory(ActivityWrapper activityWrapper) {
        assert activityWrapper != null;
        this.activityWrapper = activityWrapper;
    }

    public static Factory<AppCompatActivity> create(ActivityWrapper activityWrapper) {
        return new ActivityFactory(activityWrapper);
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public AppCompatActivity provideInstance() {
        // The wrapper has already cast the activity; a null here makes checkNotNull throw instead
        // of handing null to dependents.
        return Preconditions.checkNotNull(activityWrapper.getActivity(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
