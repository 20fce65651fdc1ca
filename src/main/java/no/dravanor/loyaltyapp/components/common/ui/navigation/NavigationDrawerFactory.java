/*
 * Declares how a drawer helper is made for a given AppCompat activity.
 */
package no.dravanor.loyaltyapp.components.common.ui.navigation;

import android.support.v7.app.AppCompatActivity;

public interface NavigationDrawerFactory
{
	NavigationDrawerHelper create(AppCompatActivity activity);
}
