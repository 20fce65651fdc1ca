/*
 * Supplies NavigationDrawerHelper instances by feeding an AppCompatActivity and an IdentityConfig
 * into DialogModule.provideDialog. That in turn delegates to the config's navigation delegate
 * factory. The module and both providers are fixed at construction, and every get() builds a new
 * helper from whatever the providers return at that moment.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import android.support.v7.app.AppCompatActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;

public final class DialogPresenterFactory implements Factory<NavigationDrawerHelper> {
  private final DialogModule dialogModule;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<IdentityConfig> identityProvider;

  public DialogPresenterFactory(
      DialogModule dialogModule,
      Provider<AppCompatActivity> activityProvider,
      Provider<IdentityConfig> identityProvider) {
    // The assert checks are active only with assertions enabled, so they do not stop null inputs
    // in a normal run.
    assert dialogModule != null;
    this.dialogModule = dialogModule;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert identityProvider != null;
    this.identityProvider = identityProvider;
  }

  @Override
  public NavigationDrawerHelper get() {
    // The activity provider is called first, then the config provider. A null helper from the
    // module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        dialogModule.provideDialog(activityProvider.get(), identityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationDrawerHelper> create(
      DialogModule dialogModule,
      Provider<AppCompatActivity> activityProvider,
      Provider<IdentityConfig> identityProvider) {
    // Static entry point that only wraps the constructor.
    return new DialogPresenterFactory(dialogModule, activityProvider, identityProvider);
  }
}
