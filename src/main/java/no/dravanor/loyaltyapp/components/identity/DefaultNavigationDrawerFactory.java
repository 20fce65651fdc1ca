package no.dravanor.loyaltyapp.components.identity;

import android.support.v7.app.AppCompatActivity;

import java.util.Collections;

import no.dravanor.loyaltyapp.components.common.ui.navigation.DrawerController;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;

/**
 * The drawer of IdentityConfig.builder() until the app sets its own: a drawer with no items.
 */
public class DefaultNavigationDrawerFactory implements NavigationDrawerFactory {

    @Override
    public NavigationDrawerHelper create(AppCompatActivity activity) {
        return new NavigationDrawerHelper(activity, new DrawerController(
                Collections::emptyList, destination -> { }, destination -> false));
    }
}
