/*
 * Supplies an OpeningHoursApi by pulling a NetworkClient and an OpeningHoursService from their
 * providers and passing both to NetworkModule.provideOpeningHoursApi. Nothing is cached here, so
 * each get yields a new OpeningHoursApi and queries both providers again.
 */
package no.dravanor.loyaltyapp.components.opening_hours.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.networking2.NetworkClient;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursApi;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursService;

public final class OpeningHoursApiFactory implements Factory<OpeningHoursApi> {
  private final NetworkModule module;

  /**
   * This provider is resolved before the service provider, so if both fail, the NetworkClient
   * error surfaces first.
   */
  private final Provider<NetworkClient> networkHelperProvider;

  private final Provider<OpeningHoursService> serviceProvider;

  public OpeningHoursApiFactory(NetworkModule module,
      Provider<NetworkClient> networkHelperProvider,
      Provider<OpeningHoursService> serviceProvider) {
    assert module != null;
    this.module = module;
    assert networkHelperProvider != null;
    this.networkHelperProvider = networkHelperProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OpeningHoursApi get() {
    return provideOpeningHoursApi();
  }

  public static Factory<OpeningHoursApi> create(NetworkModule module,
      Provider<NetworkClient> networkHelperProvider,
      Provider<OpeningHoursService> serviceProvider) {
    return new OpeningHoursApiFactory(module, networkHelperProvider, serviceProvider);
  }

  public OpeningHoursApi provideOpeningHoursApi() {
    // The argument order matches provideOpeningHoursApi: network client first, then service. A
    // null api becomes a NullPointerException.
    return Preconditions.checkNotNull(module.provideOpeningHoursApi(networkHelperProvider.get(), serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
