/*
 * Sets HomePageWebView's analytics field from a TrackerAnalytics provider, calling get() once per
 * injection and throwing NullPointerException for a null target.
 */
package no.dravanor.loyaltyapp.app;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePageWebView_MembersInjector implements MembersInjector<HomePageWebView> {
    private final Provider<TrackerAnalytics> trackerProvider;

    public HomePageWebView_MembersInjector(Provider<TrackerAnalytics> trackerProvider) {
        // Checked only by assert, so a null provider is accepted when assertions are disabled and
        // fails later in injectMembers.
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<HomePageWebView> create(Provider<TrackerAnalytics> trackerProvider) {
        return new HomePageWebView_MembersInjector(trackerProvider);
    }

    @Override
    public void injectMembers(HomePageWebView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.analytics = this.trackerProvider.get();
        }
    }
}
