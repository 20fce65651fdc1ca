/*
 * Supplies the Retrofit instance that ArticleApiFactory turns into an ArticleApi. Each get()
 * resolves an ArticlesConfig, an OkHttpClient and a Gson, then passes them to
 * NetworkModule.createRetrofit. That method wires the client, scraper base URL, RxJava call
 * adapter and Gson converter.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<ArticlesConfig> articlesProvider;
  private final Provider<OkHttpClient> httpClientProvider;
  private final Provider<Gson> gsonProvider;

  public RetrofitFactory(
          NetworkModule module,
          Provider<ArticlesConfig> articlesProvider,
          Provider<OkHttpClient> httpClientProvider,
          Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert articlesProvider != null;
    this.articlesProvider = articlesProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static Factory<Retrofit> create(
          NetworkModule module,
          Provider<ArticlesConfig> articlesProvider,
          Provider<OkHttpClient> httpClientProvider,
          Provider<Gson> gsonProvider) {
    return new RetrofitFactory(module, articlesProvider, httpClientProvider, gsonProvider);
  }

  @Override
  public Retrofit get() {
    // All three providers are called again on every get(), in config, client, Gson order. How many
    // OkHttpClient and Gson instances exist therefore depends on how those providers cache. A null
    // Retrofit raises a NullPointerException.
    return Preconditions.checkNotNull(
            module.createRetrofit(
                articlesProvider.get(), httpClientProvider.get(), gsonProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
