/*
 * Supplies AppSettings by resolving the OpeningHours component and returning its settings through
 * NetworkModule.provideSettings. A null result becomes a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.opening_hours.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.core.settings.AppSettings;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHours;

public final class SettingsFactory implements Factory<AppSettings> {
  private final NetworkModule module;

  /**
   * This provider is queried on every get. The settings object is whatever the component returns,
   * so whether it is shared depends on the component.
   */
  private final Provider<OpeningHours> componentProvider;

  public SettingsFactory(NetworkModule module, Provider<OpeningHours> componentProvider) {
    assert module != null;
    this.module = module;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public AppSettings get() {
    return provideSettings();
  }

  public static Factory<AppSettings> create(NetworkModule module, Provider<OpeningHours> componentProvider) {
    return new SettingsFactory(module, componentProvider);
  }

  public AppSettings provideSettings() {
    // Nothing new is built here; the settings come straight from the component.
    return Preconditions.checkNotNull(module.provideSettings(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
