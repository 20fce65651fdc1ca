/*
 * Makes the drawer's item filter from the screen's activity via ActivityModule, so the filter is
 * tied to whichever activity the provider yields on each get.
 */
package no.dravanor.loyaltyapp.app.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.app.di.module.ActivityModule;
import no.dravanor.loyaltyapp.components.common.ui.navigation.DrawerController;

/**
 * Supplies the filter that marks the drawer item of the screen's own activity.
 */
public final class ActionSelector_Factory implements Factory<DrawerController.ItemFilter> {
  /**
   * Holds the provideItemFilter logic; this class only passes the activity in.
   */
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public ActionSelector_Factory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static Factory<DrawerController.ItemFilter> create(
      ActivityModule module,
      Provider<Activity> activityProvider) {
    return new ActionSelector_Factory(module, activityProvider);
  }

  @Override
  public DrawerController.ItemFilter get() {
    // The activity is fetched at call time, not at construction. A null filter throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideItemFilter(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
