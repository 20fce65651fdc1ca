/*
 * Gets the AppLinkingDelegate from AppModule2 for the App object supplied by its provider, reading
 * that provider on every get.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkingDelegate;

/**
 * Supplies what an app-open link runs: AppModule2.provideAppLinkingNavigator.
 */
public final class AppLinkingFactory implements Factory<AppLinkingDelegate> {
  private final AppModule2 appModule;

  private final Provider<App> applicationProvider;

  public AppLinkingFactory(AppModule2 appModule, Provider<App> applicationProvider) {
    this.appModule = appModule;
    this.applicationProvider = applicationProvider;
  }

  public static Factory<AppLinkingDelegate> create(
      AppModule2 appModule,
      Provider<App> applicationProvider) {
    return new AppLinkingFactory(appModule, applicationProvider);
  }

  @Override
  public AppLinkingDelegate get() {
    // Nothing is cached: each get calls provideAppLinkingNavigator again. If that returns null,
    // NullPointerException is thrown with the message below, so callers never receive a null
    // delegate.
    return Preconditions.checkNotNull(
        appModule.provideAppLinkingNavigator(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
