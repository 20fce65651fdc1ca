/*
 * Dagger members injector that fills NewsWebActivity.trackerAnalytics from a Provider. It calls
 * get() once per injectMembers call, so whether activities share an instance depends on the
 * provider's scope.
 */
package no.dravanor.loyaltyapp.app;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewsWebActivityMembersInjector implements MembersInjector<NewsWebActivity> {
    private static final boolean $assertionsOff;
    private final Provider<TrackerAnalytics> provider;

    static {
        $assertionsOff = true;
    }

    public NewsWebActivityMembersInjector(Provider<TrackerAnalytics> provider) {
        // The static block sets $assertionsOff to true, so this condition always passes and the
        // provider is stored without a null check.
        if ($assertionsOff || provider != null) {
            this.provider = provider;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<NewsWebActivity> create(Provider<TrackerAnalytics> provider) {
        return new NewsWebActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(NewsWebActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.trackerAnalytics = this.provider.get();
    }
}
