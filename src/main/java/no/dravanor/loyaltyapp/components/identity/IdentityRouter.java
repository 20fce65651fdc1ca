package no.dravanor.loyaltyapp.components.identity;

/**
 * Takes an identity screen back into the app.
 */
public interface IdentityRouter {

    /**
     * Opens the app's launcher as a fresh start, closing the screens that were open.
     */
    void restart();

    /**
     * Opens the app's launcher; the screens that were open are closed with it.
     */
    default void navigateToLauncher() {
        restart();
    }
}
