/*
 * Dagger members injector that sets OffersWebActivity.trackerAnalytics from its Provider. A fresh
 * get() runs on every injection, and a null activity is rejected with a NullPointerException.
 */
package no.dravanor.loyaltyapp.app;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OffersWebActivityMembersInjector implements MembersInjector<OffersWebActivity> {
    private static final boolean $assertionsOff;
    private final Provider<TrackerAnalytics> provider;

    static {
        $assertionsOff = true;
    }

    public OffersWebActivityMembersInjector(Provider<TrackerAnalytics> provider) {
        // Because $assertionsOff is always true, the AssertionError below is never reached and a
        // null provider is kept as given.
        if ($assertionsOff || provider != null) {
            this.provider = provider;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<OffersWebActivity> create(Provider<TrackerAnalytics> provider) {
        return new OffersWebActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(OffersWebActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.trackerAnalytics = this.provider.get();
    }
}
