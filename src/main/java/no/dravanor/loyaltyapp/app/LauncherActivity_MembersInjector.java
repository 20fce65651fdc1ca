/*
 * Fills three LauncherActivity fields from providers on each injection: analytics from
 * trackerProvider, sessionProvider from identityProvider and identityTracker from loginProvider.
 * The constructor and create take the providers in that order. Because the three provider types
 * differ, arguments passed in the wrong order do not compile.
 */
package no.dravanor.loyaltyapp.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.IdentityTracker;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
    private final Provider<TrackerAnalytics> trackerProvider;

    private final Provider<SessionProvider> identityProvider;
    private final Provider<IdentityTracker> loginProvider;

    public LauncherActivity_MembersInjector(Provider<TrackerAnalytics> trackerProvider,
        Provider<SessionProvider> identityProvider,Provider<IdentityTracker> loginProvider)
    {
        // The null checks are asserts and only run when assertions are enabled.
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert identityProvider != null;
        this.identityProvider = identityProvider;
        assert loginProvider != null;
        this.loginProvider = loginProvider;
    }

    public static MembersInjector<LauncherActivity> create(Provider<TrackerAnalytics> trackerProvider,
        Provider<SessionProvider> identityProvider, Provider<IdentityTracker> loginProvider)
    {
        return new LauncherActivity_MembersInjector(trackerProvider, identityProvider,loginProvider);
    }

    @Override
    public void injectMembers(LauncherActivity instance) {
        // A null target throws before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() is called on every injection, so the providers' scoping decides whether
            // instances are shared.
            instance.analytics = this.trackerProvider.get();
            instance.sessionProvider = this.identityProvider.get();
            instance.identityTracker = this.loginProvider.get();
        }
    }
}
