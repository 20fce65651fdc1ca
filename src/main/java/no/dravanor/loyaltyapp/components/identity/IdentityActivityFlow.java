package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;

/**
 * What a login screen does once the member has logged in. IdentityConfig holds the app's Factory,
 * which binds it to one screen.
 */
public interface IdentityActivityFlow {

    void onAuthenticated();

    interface Factory {
        IdentityActivityFlow create(Activity activity);
    }
}
