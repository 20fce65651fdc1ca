/*
 * Dagger members injector for WebActivity: injectMembers rejects a null activity and then assigns
 * trackerAnalytics from the provider's get().
 */
package no.dravanor.loyaltyapp.app;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WebActivityMembersInjector implements MembersInjector<WebActivity> {
    private static final boolean $assertionsOff;
    private final Provider<TrackerAnalytics> provider;

    static {
        $assertionsOff = true;
    }

    public WebActivityMembersInjector(Provider<TrackerAnalytics> provider) {
        // The flag is set true in the static block, so this branch is always taken and the
        // provider is stored unchecked.
        if ($assertionsOff || provider != null) {
            this.provider = provider;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<WebActivity> create(Provider<TrackerAnalytics> provider) {
        return new WebActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(WebActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.trackerAnalytics = this.provider.get();
    }
}
