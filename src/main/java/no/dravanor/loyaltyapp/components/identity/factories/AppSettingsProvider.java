/*
 * Wraps IdentityModule3.provideAppSettings as a Factory of Analytics. Each get() reads one
 * IdentityConfig from configProvider, passes it to the module and returns the result after a
 * non-null check.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;

public final class AppSettingsProvider implements Factory<Analytics> {
  private final IdentityModule3 module;

  private final Provider<IdentityConfig> configProvider;

  public AppSettingsProvider(IdentityModule3 module, Provider<IdentityConfig> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public Analytics get() {
    return provideAppSettings();
  }

  public static Factory<Analytics> create(
      IdentityModule3 module, Provider<IdentityConfig> configProvider) {    return new AppSettingsProvider(module, configProvider);
  }

  /**
   * The config is fetched before the module is called. A null from the module throws
   * NullPointerException with the shown message, so a caller never receives null.
   */
  public Analytics provideAppSettings() {    return Preconditions.checkNotNull(
        module.provideAppSettings(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
