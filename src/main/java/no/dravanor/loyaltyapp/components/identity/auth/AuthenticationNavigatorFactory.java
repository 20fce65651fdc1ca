package no.dravanor.loyaltyapp.components.identity.auth;

import android.app.Activity;

/**
 * Makes the AuthenticationNavigator of one activity.
 */
public interface AuthenticationNavigatorFactory {

    AuthenticationNavigator create(Activity activity);
}
