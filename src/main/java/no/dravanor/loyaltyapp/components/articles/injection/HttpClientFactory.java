/*
 * Supplies the OkHttpClient used for article requests. Each get() reads the ArticlesConfig and the
 * ArticleApiHeaders interceptor from its providers. NetworkModule.createHttpClient then derives a
 * new client from the config's base client, adding the headers interceptor and a language header
 * interceptor.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApiHeaders;
import okhttp3.OkHttpClient;

public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<ArticlesConfig> articlesProvider;
  private final Provider<ArticleApiHeaders> headersProvider;

  public HttpClientFactory(
          NetworkModule module,
          Provider<ArticlesConfig> articlesProvider,
          Provider<ArticleApiHeaders> headersProvider) {
    assert module != null;
    this.module = module;
    assert articlesProvider != null;
    this.articlesProvider = articlesProvider;
    assert headersProvider != null;
    this.headersProvider = headersProvider;
  }

  public static Factory<OkHttpClient> create(
          NetworkModule module,
          Provider<ArticlesConfig> articlesProvider,
          Provider<ArticleApiHeaders> headersProvider) {
    return new HttpClientFactory(module, articlesProvider, headersProvider);
  }

  @Override
  public OkHttpClient get() {
    // Config is resolved before headers. Each call yields a fresh client, though OkHttp's
    // newBuilder shares the base client's connection pool and dispatcher. A null result raises a
    // NullPointerException.
    return Preconditions.checkNotNull(
            module.createHttpClient(articlesProvider.get(), headersProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
