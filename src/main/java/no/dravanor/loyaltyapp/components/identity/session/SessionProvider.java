package no.dravanor.loyaltyapp.components.identity.session;

import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;

/**
 * Gives the stored session, null while nobody is logged in. getAuthToken and getToken are the
 * same session under the names other callers use; getUser is its member.
 */
public interface SessionProvider {

    AuthToken getSession();

    void clearSession();

    default AuthToken getAuthToken() {
        return getSession();
    }

    default AuthToken getToken() {
        return getSession();
    }

    default AuthToken.Member getUser() {
        AuthToken session = getSession();
        return session == null ? null : session.getMember();
    }
}
