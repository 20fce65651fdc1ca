/*
 * Supplies the Retrofit-backed OpeningHoursService. Each get resolves the OpeningHours component,
 * an OkHttpClient and a Gson from their providers and hands them to
 * NetworkModule.provideOpeningHoursService. That method builds a new Retrofit instance around
 * them, and nothing is cached here.
 */
package no.dravanor.loyaltyapp.components.opening_hours.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.opening_hours.OpeningHours;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursService;

public final class OpeningHoursServiceFactory implements Factory<OpeningHoursService> {
  private final NetworkModule module;

  private final Provider<OpeningHours> componentProvider;

  /**
   * The service adds no interceptors of its own, so any API-key handling has to be on the client
   * this provider returns.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public OpeningHoursServiceFactory(NetworkModule module,
      Provider<OpeningHours> componentProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OpeningHoursService get() {
    return provideOpeningHoursService();
  }

  public static Factory<OpeningHoursService> create(NetworkModule module,
      Provider<OpeningHours> componentProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new OpeningHoursServiceFactory(module, componentProvider, clientProvider, gsonProvider);
  }

  public OpeningHoursService provideOpeningHoursService() {
    // The providers are queried left to right, matching the module's parameter order: component,
    // then client, then Gson.
    return Preconditions.checkNotNull(module.provideOpeningHoursService(componentProvider.get(), clientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
