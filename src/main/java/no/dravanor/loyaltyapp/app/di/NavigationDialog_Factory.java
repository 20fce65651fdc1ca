/*
 * Supplies a NavigationDrawerHelper for one activity. get pulls an AppCompatActivity and a
 * DrawerController from the providers and hands them to
 * ActivityModule.provideNavigationDrawerHelper. Because the activity is fetched at call time, the
 * helper is tied to whatever activity that provider returns.
 */
package no.dravanor.loyaltyapp.app.di;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.app.di.module.ActivityModule;
import no.dravanor.loyaltyapp.components.common.ui.navigation.DrawerController;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;

/**
 * Supplies the NavigationDrawerHelper of the screen's activity.
 */
public final class NavigationDialog_Factory implements Factory<NavigationDrawerHelper> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<DrawerController> drawerControllerProvider;

  public NavigationDialog_Factory(
      ActivityModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<DrawerController> drawerControllerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.drawerControllerProvider = drawerControllerProvider;
  }

  public static Factory<NavigationDrawerHelper> create(
      ActivityModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<DrawerController> drawerControllerProvider) {
    return new NavigationDialog_Factory(module, activityProvider, drawerControllerProvider);
  }

  @Override
  public NavigationDrawerHelper get() {
    // The activity goes first and the drawer controller second, matching the module method's
    // parameters. No result is cached, so each get builds the helper again through the module, and
    // a null throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNavigationDrawerHelper(
            activityProvider.get(),
            drawerControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
