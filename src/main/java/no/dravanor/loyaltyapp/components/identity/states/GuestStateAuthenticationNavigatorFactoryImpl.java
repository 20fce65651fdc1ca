/*
 * Builds guest navigators for a given activity: navigate() starts LoginActivity from that
 * activity, and logout() reaches the app-wide identity component through the activity's
 * Application and runs its post-logout operation.
 */
package no.dravanor.loyaltyapp.components.identity.states;

import android.app.Activity;
import android.content.Intent;

import no.dravanor.loyaltyapp.components.identity.IdentityComponent;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;

/**
 * Navigators for a guest: navigate() opens the login; logout() runs the config's post-logout
 * operation. The activity's Application must be an IdentityComponent.
 */
public class GuestStateAuthenticationNavigatorFactoryImpl implements AuthenticationNavigatorFactory {

    @Override
    public AuthenticationNavigator create(final Activity activity) {
        // Each create call returns a new anonymous navigator that holds the activity it was built
        // for, so it should live no longer than that activity.
        return new AuthenticationNavigator() {
            @Override
            public void navigate() {
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }

            // The Application cast and the lookup of the operation happen on every logout() call,
            // so a wrong Application type surfaces as a ClassCastException only then.
            @Override
            public void logout() {
                ((IdentityComponent) activity.getApplication()).getIdentityComponent().getPostLogoutOperation().execute();
            }
        };
    }
}
