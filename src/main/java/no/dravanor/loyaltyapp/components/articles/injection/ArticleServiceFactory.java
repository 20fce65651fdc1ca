/*
 * Supplies the ArticleApiClient that talks to the articles backend. On each get() it resolves a
 * NetworkClient, an ArticleApi and an ArticlesConfig from its three providers and passes them to
 * ArticleServiceModule.createArticleService, which builds a new client from them. The ArticleApi
 * provider is itself typically fed by the Retrofit chain in NetworkModule, so one get() here can
 * pull that whole chain.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApi;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApiClient;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

public final class ArticleServiceFactory implements Factory<ArticleApiClient> {
  private final ArticleServiceModule module;
  private final Provider<NetworkClient> networkClientProvider;
  private final Provider<ArticleApi> articleApiProvider;
  private final Provider<ArticlesConfig> articlesProvider;

  public ArticleServiceFactory(
          ArticleServiceModule module,
          Provider<NetworkClient> networkClientProvider,
          Provider<ArticleApi> articleApiProvider,
          Provider<ArticlesConfig> articlesProvider) {
    // Assertions are off unless explicitly enabled, so these checks only catch wiring mistakes in
    // test or debug runs.
    assert module != null;
    this.module = module;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert articleApiProvider != null;
    this.articleApiProvider = articleApiProvider;
    assert articlesProvider != null;
    this.articlesProvider = articlesProvider;
  }

  public static Factory<ArticleApiClient> create(
          ArticleServiceModule module,
          Provider<NetworkClient> networkClientProvider,
          Provider<ArticleApi> articleApiProvider,
          Provider<ArticlesConfig> articlesProvider) {
    return new ArticleServiceFactory(
            module, networkClientProvider, articleApiProvider, articlesProvider);
  }

  @Override
  public ArticleApiClient get() {
    // The providers are invoked in parameter order (network client, API, config), each exactly
    // once per call. A null client from the module raises a NullPointerException.
    return Preconditions.checkNotNull(
            module.createArticleService(
                networkClientProvider.get(), articleApiProvider.get(), articlesProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
