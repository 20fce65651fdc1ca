/*
 * Builds the listener that runs a chosen drawer item by asking ActivityModule for it with the
 * screen's activity, the session and the authentication navigator. Each dependency comes from its
 * own Provider and is read afresh on every get, and the result is checked against null.
 */
package no.dravanor.loyaltyapp.app.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.app.di.module.ActivityModule;
import no.dravanor.loyaltyapp.components.common.ui.navigation.DrawerController;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

/**
 * Supplies what runs a selected drawer item.
 */
public final class ActionExecutor_Factory implements Factory<DrawerController.ItemSelectionListener> {
  /**
   * Does the actual building; this class only gathers the arguments.
   */
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<SessionProvider> sessionProvider;

  private final Provider<AuthenticationNavigator> authenticationNavigatorProvider;

  public ActionExecutor_Factory(
      ActivityModule module,
      Provider<Activity> activityProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<AuthenticationNavigator> authenticationNavigatorProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.sessionProvider = sessionProvider;
    this.authenticationNavigatorProvider = authenticationNavigatorProvider;
  }

  /**
   * Same as the constructor, but returns the instance typed as the Factory interface.
   */
  public static Factory<DrawerController.ItemSelectionListener> create(
      ActivityModule module,
      Provider<Activity> activityProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<AuthenticationNavigator> authenticationNavigatorProvider) {
    return new ActionExecutor_Factory(
        module,
        activityProvider,
        sessionProvider,
        authenticationNavigatorProvider);
  }

  @Override
  public DrawerController.ItemSelectionListener get() {
    // Each get makes a new module call, so nothing is cached here. A null result throws
    // NullPointerException with the message below rather than reaching the drawer.
    return Preconditions.checkNotNull(
        module.provideItemSelectionListener(
            activityProvider.get(),
            sessionProvider.get(),
            authenticationNavigatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
