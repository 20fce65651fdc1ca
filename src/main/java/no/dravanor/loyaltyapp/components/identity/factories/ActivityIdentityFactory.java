/*
 * Builds an IdentityActivityFlow on demand by taking an Activity and an IdentityConfig from their
 * providers and passing both to IdentityModule.provideNavigator. Each get() fetches both values
 * again and calls the module again, so this class holds no result between calls.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityActivityFlow;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;

public final class ActivityIdentityFactory implements Factory<IdentityActivityFlow> {
  private final IdentityModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<IdentityConfig> identityProvider;

  public ActivityIdentityFactory(
      IdentityModule module,
      Provider<Activity> activityProvider,
      Provider<IdentityConfig> identityProvider) {
    // These assert checks run only when the JVM has assertions enabled; otherwise a null argument
    // is stored as it is.
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert identityProvider != null;
    this.identityProvider = identityProvider;
  }

  @Override
  public IdentityActivityFlow get() {
    // The activity is fetched before the config because Java evaluates arguments left to right. If
    // provideNavigator returns null, checkNotNull throws a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        module.provideNavigator(activityProvider.get(), identityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IdentityActivityFlow> create(
      IdentityModule module,
      Provider<Activity> activityProvider,
      Provider<IdentityConfig> identityProvider) {
    return new ActivityIdentityFactory(module, activityProvider, identityProvider);
  }
}
