/*
 * Turns the app's NavigationList into the drawer's ItemsProvider through ActivityModule, reading
 * the list from its provider on each get.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.app.NavigationList;
import no.dravanor.loyaltyapp.app.di.module.ActivityModule;
import no.dravanor.loyaltyapp.components.common.ui.navigation.DrawerController;

/**
 * Supplies the drawer items: the app's NavigationList.
 */
public final class ActionListProvider_Factory implements Factory<DrawerController.ItemsProvider> {
  private final ActivityModule module;

  /**
   * Read on every get, so the list wrapped is whatever the provider yields at that call.
   */
  private final Provider<NavigationList> navigationListProvider;

  public ActionListProvider_Factory(
      ActivityModule module,
      Provider<NavigationList> navigationListProvider) {
    this.module = module;
    this.navigationListProvider = navigationListProvider;
  }

  public static Factory<DrawerController.ItemsProvider> create(
      ActivityModule module,
      Provider<NavigationList> navigationListProvider) {
    return new ActionListProvider_Factory(module, navigationListProvider);
  }

  @Override
  public DrawerController.ItemsProvider get() {
    // A null from provideItemsProvider throws NullPointerException carrying the message below,
    // instead of handing the drawer a missing item source.
    return Preconditions.checkNotNull(
        module.provideItemsProvider(navigationListProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
