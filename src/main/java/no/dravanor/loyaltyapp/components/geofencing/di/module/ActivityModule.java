/*
 * Supplies the activity's navigation drawer helper by asking the geofencing config for its main
 * navigation delegate factory and building one for the given activity.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.module;

import android.support.v7.app.AppCompatActivity;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;

public final class ActivityModule {

    public final NavigationDrawerHelper getNavigationDelegate(AppCompatActivity activity, GeofencingConfig config) {
        return config.mainNavigationActivityDelegateFactory().create(activity);
    }

}
