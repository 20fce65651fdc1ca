/*
 * Supplies an OkHttpClient by reading ShopsConfig and an interceptor from their providers and
 * passing both to NetworkModule.provideHttpClient. Both providers are queried on every get, so
 * each call builds a new client with freshly obtained dependencies. A null from the module is
 * rejected with a NullPointerException instead of being returned.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import okhttp3.OkHttpClient;

@SuppressWarnings("all")
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<ShopsConfig> shopProvider;

  /**
   * Supplies the interceptor that the module adds first, ahead of the Accept-Language one.
   */
  private final Provider<okhttp3.Interceptor> builderProvider;

  public OkHttpClientFactory(
      NetworkModule module, Provider<ShopsConfig> shopProvider, Provider<okhttp3.Interceptor> builderProvider) {
    assert module != null;
    this.module = module;
    assert shopProvider != null;
    this.shopProvider = shopProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient();
  }

  /**
   * Arguments are evaluated left to right, so the config is fetched before the interceptor, and an
   * exception from either provider stops the build.
   */
  public OkHttpClient provideHttpClient() {
    return checkNotNull(
        module.provideHttpClient(shopProvider.get(), builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module, Provider<ShopsConfig> shopProvider, Provider<okhttp3.Interceptor> builderProvider) {
    return new OkHttpClientFactory(module, shopProvider, builderProvider);
  }
}
