/*
 * Builds the navigation AppComponent on demand. Each get() pulls a DmpTracker, a
 * NavigationDrawerFactory and the Runnable-typed AppLinkHandler from their providers and passes
 * them to NavigationModule.provideMainNavigation, which assembles the component with the current
 * default locale. The result is null-checked and not cached, so each get() gives a new component
 * and re-queries all three providers.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkHandler;
import no.dravanor.loyaltyapp.components.navigation.AppComponent;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

public final class NavigationFactory implements Factory<AppComponent> {
  /**
   * Constant true, so the four constructor checks are inert and nulls are stored without
   * complaint.
   */
  private static final boolean $assertionsDisabled;

  private final NavigationModule navigationModule;

  private final Provider<DmpTracker> trackerProvider;

  /**
   * Supplies the NavigationDrawerFactory that NavigationModule gives to the component builder as
   * its navigationDrawerFactory.
   */
  private final Provider<NavigationDrawerFactory> delegateFactoryProvider;

  /**
   * Has the same AppLinkHandler<Runnable> type as AppLinkConfigFactory's handler provider, so both
   * can draw from one binding.
   */
  private final Provider<AppLinkHandler<Runnable>> appLinkHandlerProvider;

  static {
    $assertionsDisabled = true;
  }

  public NavigationFactory(
      NavigationModule navigationModule,
      Provider<DmpTracker> trackerProvider,
      Provider<NavigationDrawerFactory> delegateFactoryProvider,
      Provider<AppLinkHandler<Runnable>> appLinkHandlerProvider) {
    if (!$assertionsDisabled && navigationModule == null) {
      throw new AssertionError();
    }
    this.navigationModule = navigationModule;
    if (!$assertionsDisabled && trackerProvider == null) {
      throw new AssertionError();
    }
    this.trackerProvider = trackerProvider;
    if (!$assertionsDisabled && delegateFactoryProvider == null) {
      throw new AssertionError();
    }
    this.delegateFactoryProvider = delegateFactoryProvider;
    if (!$assertionsDisabled && appLinkHandlerProvider == null) {
      throw new AssertionError();
    }
    this.appLinkHandlerProvider = appLinkHandlerProvider;
  }

  public static Factory<AppComponent> create(
      NavigationModule navigationModule,
      Provider<DmpTracker> trackerProvider,
      Provider<NavigationDrawerFactory> delegateFactoryProvider,
      Provider<AppLinkHandler<Runnable>> appLinkHandlerProvider) {
    return new NavigationFactory(
        navigationModule, trackerProvider, delegateFactoryProvider, appLinkHandlerProvider);
  }

  @Override
  public AppComponent get() {
    return provideNavigation();
  }

  public AppComponent provideNavigation() {
    // Providers are read left to right: tracker, drawer factory, handler. An exception from one
    // stops the rest, and nothing is built.
    return Preconditions.checkNotNull(
        navigationModule.provideMainNavigation(
            trackerProvider.get(), delegateFactoryProvider.get(), appLinkHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
