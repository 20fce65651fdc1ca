package no.dravanor.loyaltyapp.components.common.ui.navigation;

import android.support.v7.app.c_2;

/**
 * Builds a drawer helper for the given activity.
 */
public interface NavigationDrawerFactory
{
	NavigationDrawerHelper create(c_2 activity);
}
