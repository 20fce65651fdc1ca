/*
 * Fills three GameWebActivity fields from providers: sessionProvider from identityProvider,
 * authStateChecker from userProvider (a RefreshTokenDelegate), and analytics from trackerProvider.
 * The create factory and the constructor take the providers in the same order and give the same
 * result.
 */
package no.dravanor.loyaltyapp.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

public final class GameWebActivity_MembersInjector implements MembersInjector<GameWebActivity> {
    private final Provider<SessionProvider> identityProvider;
    private final Provider<RefreshTokenDelegate> userProvider;
    private final Provider<TrackerAnalytics> trackerProvider;

    public GameWebActivity_MembersInjector(
            Provider<SessionProvider> identityProvider,
            Provider<RefreshTokenDelegate> userProvider,
            Provider<TrackerAnalytics> trackerProvider) {
        // Each null check is an assert that only runs with assertions enabled; otherwise a null
        // provider fails later with a NullPointerException when get() is called.
        assert identityProvider != null;
        this.identityProvider = identityProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<GameWebActivity> create(Provider<SessionProvider> identityProvider,
        Provider<RefreshTokenDelegate> userProvider,Provider<TrackerAnalytics> trackerProvider)
    {
        return new GameWebActivity_MembersInjector(identityProvider, userProvider, trackerProvider);
    }

    @Override
    public void injectMembers(GameWebActivity instance) {
        // A null target throws; otherwise each provider is called once per injection, in field
        // order.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.sessionProvider = this.identityProvider.get();
            instance.authStateChecker = this.userProvider.get();
            instance.analytics = this.trackerProvider.get();
        }
    }
}
