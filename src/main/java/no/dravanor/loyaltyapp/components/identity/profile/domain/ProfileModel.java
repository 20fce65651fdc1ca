/*
 * Loads the logged-in member through a callback. The fetch runs on the io scheduler and every
 * outcome arrives on the main thread. A 401 hands the call to RefreshTokenDelegate through
 * RetryAfterRefresh. After a successful refresh, loadUser runs again with the same callback; a
 * failed refresh reaches onError and an expired session reaches onLogout. isGuest() tells whether
 * there is a session at all.
 */
package no.dravanor.loyaltyapp.components.identity.profile.domain;

import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import retrofit2.HttpException;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the logged-in member's profile. A 401 refreshes the session and loads again.
 */
public class ProfileModel {
    private final IdentityApi2 identityApi;
    private final Authenticator authenticator;
    private final RefreshTokenDelegate refreshTokenDelegate;

    public ProfileModel(IdentityApi2 identityApi, Authenticator authenticator, RefreshTokenDelegate refreshTokenDelegate) {
        this.identityApi = identityApi;
        this.authenticator = authenticator;
        this.refreshTokenDelegate = refreshTokenDelegate;
    }

    public boolean isGuest() {
        // Guest means Authenticator holds no session; the token is not checked.
        return authenticator.getSession() == null;
    }

    public void loadUser(final Callback callback) {
        // The access token is read each time loadUser runs, so the retry after a refresh sends the
        // new token.
        identityApi.fetchUser(authenticator.getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        callback.onUser(response.body());
                    } else if (response.code() == 401) {
                        // The retry is a fresh loadUser call, so a second 401 starts another
                        // refresh in the same way.
                        refreshTokenDelegate.refresh(new RetryAfterRefresh(() -> loadUser(callback), callback::onError, callback::onLogout));
                    } else {
                        // Non-success codes other than 401 are wrapped in HttpException, which
                        // keeps the response so the caller can read its code. Failures with no
                        // response reach onError through the subscribe error handler.
                        callback.onError(new HttpException(response));
                    }
                }, callback::onError);
    }

    /**
     * Called on the main thread. onLogout: the session can't be refreshed any more.
     */
    public interface Callback {
        void onUser(UserRRO user);

        void onError(Throwable error);

        void onLogout();
    }
}
