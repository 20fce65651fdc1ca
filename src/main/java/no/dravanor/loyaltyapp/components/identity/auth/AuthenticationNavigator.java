package no.dravanor.loyaltyapp.components.identity.auth;

/**
 * Takes the user of one activity to authentication: navigate() opens it, logout() ends the
 * session and leaves.
 */
public interface AuthenticationNavigator {

    void navigate();

    void logout();
}
