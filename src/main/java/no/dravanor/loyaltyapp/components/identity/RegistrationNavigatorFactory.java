package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;
import android.content.Intent;

/**
 * The app's way to the registration of a new member (a setting of IdentityConfig).
 */
public interface RegistrationNavigatorFactory {

    /**
     * Opens the registration for the login (phone number or e-mail address) that no member has.
     */
    Intent create(Context context, String login);

    /**
     * The identity component's registration screen, named so that the config needs nothing of it.
     */
    RegistrationNavigatorFactory DEFAULT = (context, login) -> new Intent()
            .setClassName(context, "no.dravanor.loyaltyapp.components.identity.registration.RegistrationActivity")
            .putExtra("login", login);
}
