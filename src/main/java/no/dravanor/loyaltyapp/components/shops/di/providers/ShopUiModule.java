/*
 * Builds the navigation drawer helper by asking the config's uiOptions() to create one for the
 * given activity.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import android.support.v7.app.AppCompatActivity;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;

public class ShopUiModule {

    NavigationDrawerHelper createShopUi(AppCompatActivity activity, ShopsConfig shopSettings) {
        return shopSettings.uiOptions().create(activity);
    }
}
