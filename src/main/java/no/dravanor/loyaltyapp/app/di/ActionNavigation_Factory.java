/*
 * Assembles the DrawerController from three parts, each taken from its own Provider: the item
 * source, the listener that runs a chosen item, and the filter for the current screen's item.
 * ActivityModule does the wiring; this class only collects the parts and checks the result against
 * null.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.app.di.module.ActivityModule;
import no.dravanor.loyaltyapp.components.common.ui.navigation.DrawerController;

/**
 * Supplies the DrawerController made from the items, the selection listener and the filter.
 */
public final class ActionNavigation_Factory implements Factory<DrawerController> {
  private final ActivityModule module;

  private final Provider<DrawerController.ItemsProvider> itemsProvider;

  private final Provider<DrawerController.ItemSelectionListener> itemSelectionListenerProvider;

  private final Provider<DrawerController.ItemFilter> itemFilterProvider;

  public ActionNavigation_Factory(
      ActivityModule module,
      Provider<DrawerController.ItemsProvider> itemsProvider,
      Provider<DrawerController.ItemSelectionListener> itemSelectionListenerProvider,
      Provider<DrawerController.ItemFilter> itemFilterProvider) {
    this.module = module;
    this.itemsProvider = itemsProvider;
    this.itemSelectionListenerProvider = itemSelectionListenerProvider;
    this.itemFilterProvider = itemFilterProvider;
  }

  /**
   * Same as the constructor, with the instance typed as Factory.
   */
  public static Factory<DrawerController> create(
      ActivityModule module,
      Provider<DrawerController.ItemsProvider> itemsProvider,
      Provider<DrawerController.ItemSelectionListener> itemSelectionListenerProvider,
      Provider<DrawerController.ItemFilter> itemFilterProvider) {
    return new ActionNavigation_Factory(
        module,
        itemsProvider,
        itemSelectionListenerProvider,
        itemFilterProvider);
  }

  @Override
  public DrawerController get() {
    // The three providers are read in argument order (items, listener, filter) on every call, so
    // each get builds a new controller from fresh parts. A null controller throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDrawerController(
            itemsProvider.get(),
            itemSelectionListenerProvider.get(),
            itemFilterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
