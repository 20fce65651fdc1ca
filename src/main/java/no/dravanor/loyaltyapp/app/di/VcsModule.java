/*
 * Creates the version-check client Vcs with the backend base URL from AppModule2, the session
 * provider, the shared HTTP client and the tracker; every call makes a new Vcs.
 */
package no.dravanor.loyaltyapp.app.di;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.vcs.Vcs;

/**
 * The version check against the backend.
 */
public final class VcsModule {

    public Vcs provideVcs(SessionProvider sessionProvider, OkHttpClient httpClient, DmpTracker tracker) {
        return new Vcs(AppModule2.getBackendBaseUrl(), sessionProvider, httpClient, tracker);
    }
}
