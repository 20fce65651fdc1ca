/*
 * Ties a DrawerController to one AppCompatActivity and forwards setup and menu calls to it. Its
 * Builder lets callers turn off the default clearing of icon tint before attach runs. attach
 * installs the drawer and the content layout. It must come before setupToolbar, which looks up the
 * toolbar in the content view that attach sets.
 */
package no.dravanor.loyaltyapp.components.common.ui.navigation;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

public class NavigationDrawerHelper
{
	DrawerController drawerController;
	AppCompatActivity activity;
	/**
	 * Defaults to true, so attach removes the icon tint unless the builder turns it off.
	 */
	boolean clearTint;

	public NavigationDrawerHelper(AppCompatActivity activity, DrawerController drawerController)
	{
		this.drawerController = drawerController;
		this.activity = activity;
		this.clearTint = true;
	}

	public void refresh()
	{
		// Behaves the same as rebuildMenu.
		rebuildMenu();
	}

	public static class Builder
	{
		private final NavigationDrawerHelper drawer;

		public Builder(AppCompatActivity activity, DrawerController drawerController)
		{
			drawer = new NavigationDrawerHelper(activity, drawerController);
		}

		public Builder setClearTint(boolean clearTint)
		{
			drawer.clearTint = clearTint;
			return this;
		}

		public NavigationDrawerHelper build()
		{
			return drawer;
		}
	}

	public final void attach(int contentId)
	{
		drawerController.attachTo(activity, contentId);

		// Clearing happens after attachTo because the navigation view exists only from then on.
		if (clearTint)
			drawerController.clearItemIconTint();
	}

	public boolean handleHomeItem(MenuItem item)
	{
		return drawerController.handleHomeItem(item);
	}

	public void rebuildMenu()
	{
		drawerController.rebuildMenu();
	}

	public final void setupToolbar(int toolbarId)
	{
		// The toolbar is looked up in the activity's current content view, so this must run after
		// attach.
		Toolbar toolbar = (Toolbar) activity.findViewById(toolbarId);
		activity.setSupportActionBar(toolbar);

		// The action bar is read back after setSupportActionBar so that it wraps this toolbar.
		ActionBar actionBar = activity.getSupportActionBar();
		drawerController.configureToolbar(actionBar);
	}
}
