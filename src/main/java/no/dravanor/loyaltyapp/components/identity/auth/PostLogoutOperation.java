package no.dravanor.loyaltyapp.components.identity.auth;

/**
 * What the app does once the member is logged out (clear the session, open the login screen).
 */
public interface PostLogoutOperation {

    void logout();

    default void execute() {
        logout();
    }
}
