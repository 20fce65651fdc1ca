/*
 * Dagger-style factory that builds a new TrackerPreferences from the SharedPreferences given by
 * the injected provider each time get or createTrackerPreferences is called.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.properties;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerPreferencesFactory implements Factory<TrackerPreferences> {
    private final Provider<SharedPreferences> preferencesProvider;

    public TrackerPreferencesFactory(Provider<SharedPreferences> preferencesProvider) {
        // This null check runs only when Java assertions are enabled. Otherwise a null provider
        // fails at the first get call.
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static Factory<TrackerPreferences> create(Provider<SharedPreferences> preferencesProvider) {
        return new TrackerPreferencesFactory(preferencesProvider);
    }

    @Override
    public TrackerPreferences get() {
        return createTrackerPreferences();
    }

    public TrackerPreferences createTrackerPreferences() {
        return new TrackerPreferences(preferencesProvider.get());
    }
}
