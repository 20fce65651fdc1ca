/*
 * Sets EventsWebActivity's analytics field from a TrackerAnalytics provider, calling the provider
 * on every injection.
 */
package no.dravanor.loyaltyapp.app;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsWebActivity_MembersInjector implements MembersInjector<EventsWebActivity> {
    private final Provider<TrackerAnalytics> trackerProvider;

    public EventsWebActivity_MembersInjector(Provider<TrackerAnalytics> trackerProvider) {
        // The null check is an assert, so it only runs when the JVM has assertions enabled.
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<EventsWebActivity> create(Provider<TrackerAnalytics> trackerProvider) {
        return new EventsWebActivity_MembersInjector(trackerProvider);
    }

    @Override
    public void injectMembers(EventsWebActivity instance) {
        // A null target throws NullPointerException before the provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.analytics = this.trackerProvider.get();
        }
    }
}
