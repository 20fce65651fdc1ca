package no.dravanor.loyaltyapp.components.identity.auth;

/**
 * Refreshes the session's access token with its refresh token. The three entry points differ only
 * in which names of AuthStateCallback they report to:
 * refreshToken: onRefreshed / onError / onTokenExpired;
 * ensureValidToken: onSuccess / onError / onUnauthorized;
 * refresh: onAuthenticated / onError / onLogout.
 * The last of each is called when there is no session or the backend rejects the refresh token,
 * so the member has to log in again.
 */
public interface RefreshTokenDelegate {

    void refreshToken(AuthStateCallback callback);

    void ensureValidToken(AuthStateCallback callback);

    void refresh(AuthStateCallback callback);

    /**
     * Callbacks come on the main thread. Each caller overrides the names its entry point reports.
     */
    interface AuthStateCallback {
        void onError(Throwable error);

        default void onRefreshed() {
        }

        default void onTokenExpired() {
        }

        default void onSuccess() {
        }

        default void onUnauthorized() {
        }

        default void onAuthenticated() {
        }

        default void onLogout() {
        }
    }
}
