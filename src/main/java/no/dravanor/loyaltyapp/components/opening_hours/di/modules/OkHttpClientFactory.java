/*
 * Supplies the OkHttpClient used by the opening-hours service. Each get resolves the OpeningHours
 * component and passes it to NetworkModule.provideOkHttpClient, which derives a client that
 * carries the API-key interceptor.
 */
package no.dravanor.loyaltyapp.components.opening_hours.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.opening_hours.OpeningHours;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OpeningHours> componentProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<OpeningHours> componentProvider) {
    assert module != null;
    this.module = module;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static Factory<OkHttpClient> create(NetworkModule module, Provider<OpeningHours> componentProvider) {
    return new OkHttpClientFactory(module, componentProvider);
  }

  public OkHttpClient provideOkHttpClient() {
    // Each call builds a new derived client. A null result raises a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideOkHttpClient(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
