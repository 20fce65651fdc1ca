/*
 * Produces the AuthenticationNavigator for one screen. ActivityModule combines the screen's
 * activity with an AuthenticationNavigatorFactory, both taken from providers at each get, and the
 * result is checked against null.
 */
package no.dravanor.loyaltyapp.app.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.app.di.module.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;

/**
 * Supplies the AuthenticationNavigator the factory makes for the screen's activity.
 */
public final class AuthenticationNavigator_Factory implements Factory<AuthenticationNavigator> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  /**
   * Only the factory type is fixed here; whichever binding the component supplies is the one used.
   */
  private final Provider<AuthenticationNavigatorFactory> navigatorFactoryProvider;

  public AuthenticationNavigator_Factory(
      ActivityModule module,
      Provider<Activity> activityProvider,
      Provider<AuthenticationNavigatorFactory> navigatorFactoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
  }

  public static Factory<AuthenticationNavigator> create(
      ActivityModule module,
      Provider<Activity> activityProvider,
      Provider<AuthenticationNavigatorFactory> navigatorFactoryProvider) {
    return new AuthenticationNavigator_Factory(module, activityProvider, navigatorFactoryProvider);
  }

  @Override
  public AuthenticationNavigator get() {
    // The activity comes first and the factory second, matching provideAuthenticationNavigator's
    // parameters. A new navigator is built on each call, and a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAuthenticationNavigator(
            activityProvider.get(),
            navigatorFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
