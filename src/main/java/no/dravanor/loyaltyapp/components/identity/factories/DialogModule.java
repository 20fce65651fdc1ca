/*
 * Makes a NavigationDrawerHelper for an activity by asking the IdentityConfig for its main
 * navigation delegate factory and calling create on that factory with the activity.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import android.support.v7.app.AppCompatActivity;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;

public class DialogModule {

    NavigationDrawerHelper provideDialog(AppCompatActivity activity, IdentityConfig identityConfig) {
        return identityConfig.getMainNavigationActivityDelegateFactory().create(activity);
    }
}
