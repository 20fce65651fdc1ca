package no.dravanor.loyaltyapp.components.identity.profile.domain;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import rx.functions.Action1;

/**
 * What a call refused with 401 hands to RefreshTokenDelegate.refresh: once the session is
 * refreshed the call runs again; an error or a session that can't be refreshed goes to its caller.
 */
final class RetryAfterRefresh implements RefreshTokenDelegate.AuthStateCallback {
    private final Runnable retry;
    private final Action1<Throwable> onError;
    private final Runnable onLogout;

    RetryAfterRefresh(Runnable retry, Action1<Throwable> onError, Runnable onLogout) {
        this.retry = retry;
        this.onError = onError;
        this.onLogout = onLogout;
    }

    @Override
    public void onAuthenticated() {
        retry.run();
    }

    @Override
    public void onError(Throwable error) {
        onError.call(error);
    }

    @Override
    public void onLogout() {
        onLogout.run();
    }
}
