/*
 * Supplies the NavigationDrawerFactory by calling AppModule2's no-argument
 * provideNavigationDelegateProvider on every get, and fails with NullPointerException if it
 * returns null.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;

/**
 * Supplies the NavigationDrawerFactory from AppModule2.
 */
public final class CommonUiDelegateFactory implements Factory<NavigationDrawerFactory> {
  private final AppModule2 appModule;

  public CommonUiDelegateFactory(AppModule2 appModule) {
    this.appModule = appModule;
  }

  public static Factory<NavigationDrawerFactory> create(AppModule2 appModule) {
    return new CommonUiDelegateFactory(appModule);
  }

  @Override
  public NavigationDrawerFactory get() {
    // There are no dependencies and no caching here, so whether repeated calls share one drawer
    // factory depends only on AppModule2.
    return Preconditions.checkNotNull(
        appModule.provideNavigationDelegateProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
