/*
 * Supplies a Retrofit by pulling ShopsConfig, an OkHttpClient and a Gson from their providers and
 * handing them to NetworkModule.provideRetrofit. None of these are cached here. If the client and
 * Gson providers are OkHttpClientFactory and GsonFactory, a single get also builds a new client
 * and a new Gson. A null result from the module becomes a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import static dagger.internal.Preconditions.checkNotNull;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<ShopsConfig> shopProvider;

  /**
   * The client from this provider becomes the Retrofit call factory.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitFactory(
      NetworkModule module,
      Provider<ShopsConfig> shopProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert shopProvider != null;
    this.shopProvider = shopProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  /**
   * Java evaluates the three arguments left to right, so config, client and Gson are obtained in
   * that order. A failure in any of them, or an invalid base URL from the config, propagates from
   * this call.
   */
  public Retrofit provideRetrofit() {
    return checkNotNull(
        module.provideRetrofit(shopProvider.get(), clientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<ShopsConfig> shopProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new RetrofitFactory(module, shopProvider, clientProvider, gsonProvider);
  }
}
