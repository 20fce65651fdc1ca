/*
 * Wires a DrawerController for one activity: the items come from NavigationList, the filter is
 * keyed on the activity's class, and selecting an item calls prepare(activity) on the chosen
 * destination. NavigationDrawerHelper then joins that controller to the AppCompatActivity. Every
 * method builds a new object, so each activity gets its own controller, filter and helper.
 */
package no.dravanor.loyaltyapp.app.di.module;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import no.dravanor.loyaltyapp.app.NavigationList;
import no.dravanor.loyaltyapp.components.common.ui.navigation.ActivityItemFilter;
import no.dravanor.loyaltyapp.components.common.ui.navigation.DrawerController;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

/**
 * Builds the navigation drawer of a web screen: the app's items, the screen's own item marked, a
 * selected item started from the screen.
 */
public final class ActivityModule {

    public DrawerController.ItemsProvider provideItemsProvider(NavigationList navigationList) {
        return navigationList;
    }

    public AuthenticationNavigator provideAuthenticationNavigator(Activity activity, AuthenticationNavigatorFactory factory) {
        return factory.create(activity);
    }

    public DrawerController.ItemSelectionListener provideItemSelectionListener(final Activity activity, SessionProvider sessionProvider, AuthenticationNavigator authenticationNavigator) {
        // The lambda holds a reference to the activity, so this listener should live no longer
        // than that screen.
        return destination -> destination.prepare(activity);
    }

    public DrawerController.ItemFilter provideItemFilter(Activity activity) {
        // The runtime class is passed, so a subclass of a screen is matched as the subclass itself
        // and not as its parent.
        return new ActivityItemFilter(activity.getClass());
    }

    public DrawerController provideDrawerController(DrawerController.ItemsProvider itemsProvider, DrawerController.ItemSelectionListener itemSelectionListener, DrawerController.ItemFilter itemFilter) {
        return new DrawerController(itemsProvider, itemSelectionListener, itemFilter);
    }

    public NavigationDrawerHelper provideNavigationDrawerHelper(AppCompatActivity activity, DrawerController drawerController) {
        return new NavigationDrawerHelper(activity, drawerController);
    }
}
