package no.dravanor.loyaltyapp.app.oauth;

import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;

import retrofit2.HttpException;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Refreshes the stored session against the backend's token endpoint and stores the new tokens.
 * Without a session, or when the backend rejects the refresh token (a 4xx answer), the member has
 * to log in again; any other failure goes to onError.
 */
public final class TokenRefresher implements RefreshTokenDelegate {
    private final RefreshTokenApi refreshTokenApi;
    private final Authenticator authenticator;
    private final UserAgentHeader userAgentHeader;

    public TokenRefresher(RefreshTokenApi refreshTokenApi, Authenticator authenticator, UserAgentHeader userAgentHeader) {
        this.refreshTokenApi = refreshTokenApi;
        this.authenticator = authenticator;
        this.userAgentHeader = userAgentHeader;
    }

    @Override
    public void refreshToken(AuthStateCallback callback) {
        run(callback::onRefreshed, callback, callback::onTokenExpired);
    }

    /**
     * Without an expiry time in the session, a token is made valid by refreshing it.
     */
    @Override
    public void ensureValidToken(AuthStateCallback callback) {
        run(callback::onSuccess, callback, callback::onUnauthorized);
    }

    @Override
    public void refresh(AuthStateCallback callback) {
        run(callback::onAuthenticated, callback, callback::onLogout);
    }

    private void run(Runnable onRefreshed, AuthStateCallback callback, Runnable onExpired) {
        AuthToken session = authenticator.getSession();
        if (session == null) {
            onExpired.run();
            return;
        }
        refreshTokenApi.refreshToken(userAgentHeader.getValue(), "refresh_token", session.getRefreshToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> {
                    // A logout while the refresh ran wins: the new tokens are not stored then.
                    if (authenticator.getSession() != null) {
                        authenticator.setSession(new AuthToken(token.accessToken, token.refreshToken, session.getAuthenticationType(), session.getMember()));
                    }
                    onRefreshed.run();
                }, error -> {
                    if (error instanceof HttpException && ((HttpException) error).code() < 500) {
                        onExpired.run();
                    } else {
                        callback.onError(error);
                    }
                });
    }
}
