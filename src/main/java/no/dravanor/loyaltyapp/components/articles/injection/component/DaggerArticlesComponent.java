package no.dravanor.loyaltyapp.components.articles.injection.component;

import android.content.Context;

import com.squareup.picasso.Picasso;

import e.x;

import no.dravanor.loyaltyapp.components.analytics.api.ArticleEvents;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApi;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApiClient;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApiHeaders;
import no.dravanor.loyaltyapp.components.articles.api.LanguageHeaderInterceptor;
import no.dravanor.loyaltyapp.components.articles.article.ArticleMapper;
import no.dravanor.loyaltyapp.components.articles.article.ArticleWebLoader;
import no.dravanor.loyaltyapp.components.articles.article.RemoteIntentLoader;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleRepository;
import no.dravanor.loyaltyapp.components.articles.injection.AppSettingsFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleApiFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleApiModule;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleMapperFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleRepositoryFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleServiceFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleServiceModule;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleStoreFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesApiFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesApiV2Factory;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesComponentFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesModule;
import no.dravanor.loyaltyapp.components.articles.injection.CategoriesStoreFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ContextFactory;
import no.dravanor.loyaltyapp.components.articles.injection.GsonFactory;
import no.dravanor.loyaltyapp.components.articles.injection.HttpClientFactory;
import no.dravanor.loyaltyapp.components.articles.injection.IdentityFactory2;
import no.dravanor.loyaltyapp.components.articles.injection.NetworkClientFactory;
import no.dravanor.loyaltyapp.components.articles.injection.NetworkModule;
import no.dravanor.loyaltyapp.components.articles.injection.PicassoFactory;
import no.dravanor.loyaltyapp.components.articles.injection.RetrofitFactory;
import no.dravanor.loyaltyapp.components.articles.injection.UiFactory;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.core.SessionProvider;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

import retrofit2.Retrofit;

/**
 * Builds the articles graph from ArticlesModule, NetworkModule, ArticleApiModule and
 * ArticleServiceModule. Every getter reads from a provider created once in initialize().
 */
public final class DaggerArticlesComponent implements ArticlesComponent {
  private javax.a.a_2<Context> contextProvider;
  private javax.a.a_2<NetworkClient> apiProvider;
  private javax.a.a_2<ArticlesConfig> configProvider;
  private javax.a.a_2<ArticleApiHeaders> apiServiceProvider;
  private javax.a.a_2<x> clientProvider;
  private javax.a.a_2<com.google.a.f_2> gsonProvider;
  private javax.a.a_2<Retrofit> retrofitProvider;
  private javax.a.a_2<ArticleApi> articlesApiProvider;
  private javax.a.a_2<ArticleApiClient> articlesApiFacadeProvider;
  private javax.a.a_2<ArticleEvents> commonProvider;
  private javax.a.a_2<ErrorMessageResolver> errorMapperProvider;
  private javax.a.a_2<SessionProvider> identityProvider;
  private javax.a.a_2<ArticleMapper> articleModuleProvider;
  private javax.a.a_2<RemoteIntentLoader> articleRepositoryProvider;
  private javax.a.a_2<LanguageHeaderInterceptor> articleServiceProvider;
  private javax.a.a_2<ArticleWebLoader> articleProvider;
  private javax.a.a_2<Picasso> picassoProvider;
  private javax.a.a_2<ArticleRepository> categoriesProvider;

  private DaggerArticlesComponent(Builder builder) {  
    // The assert only runs with assertions enabled. The private constructor is reached only from
    // Builder.build(), which always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider receives other provider fields by value, so it must come after
   * all of them. Moving a line above a dependency would pass null. For example, clientProvider
   * needs configProvider and apiServiceProvider, so it follows both.
   */
  private void initialize(final Builder builder) {  
    this.contextProvider = a.a.a_2.a(ContextFactory.create(builder.appModule));
    // The NetworkClient depends only on the context.
    this.apiProvider = a.a.a_2.a(NetworkClientFactory.create(builder.networkModule, contextProvider));
    this.configProvider = a.a.a_2.a(ArticlesComponentFactory.create(builder.appModule));
    this.apiServiceProvider = a.a.a_2.a(ArticlesApiFactory.create(builder.apiModule, configProvider));
    // This HTTP client is shared by Retrofit, articleRepositoryProvider and categoriesProvider.
    this.clientProvider = a.a.a_2.a(HttpClientFactory.create(builder.networkModule, configProvider, apiServiceProvider));
    this.gsonProvider = a.a.a_2.a(GsonFactory.create(builder.networkModule));
    // Retrofit needs config, client and Gson, so it comes after all three. articlesApiProvider is
    // built from it next.
    this.retrofitProvider = a.a.a_2.a(RetrofitFactory.create(builder.networkModule, configProvider, clientProvider, gsonProvider));
    this.articlesApiProvider = a.a.a_2.a(ArticleApiFactory.create(builder.apiModule, retrofitProvider));
    // The ArticleApiClient combines the NetworkClient, ArticleApi and config, so it must follow
    // all of their providers.
    this.articlesApiFacadeProvider = a.a.a_2.a(ArticleServiceFactory.create(builder.articleServiceModule, apiProvider, articlesApiProvider, configProvider));
    this.commonProvider = a.a.a_2.a(AppSettingsFactory.create(builder.appModule, configProvider));
    this.errorMapperProvider = a.a.a_2.a(UiFactory.create(builder.appModule, contextProvider));
    this.identityProvider = a.a.a_2.a(IdentityFactory2.create(builder.appModule, configProvider));
    this.articleModuleProvider = a.a.a_2.a(ArticleMapperFactory.create(builder.appModule));
    this.articleRepositoryProvider = a.a.a_2.a(ArticleStoreFactory.create(builder.appModule, clientProvider, articleModuleProvider));
    this.articleServiceProvider = a.a.a_2.a(ArticlesApiV2Factory.create(builder.apiModule, configProvider));
    // Takes six inputs (config, RemoteIntentLoader, ArticleApiHeaders, LanguageHeaderInterceptor
    // and context, plus appModule), so it comes after their providers.
    this.articleProvider = a.a.a_2.a(ArticleRepositoryFactory.create(builder.appModule, configProvider, articleRepositoryProvider, apiServiceProvider, articleServiceProvider, contextProvider));
    this.picassoProvider = a.a.a_2.a(PicassoFactory.create(builder.appModule, configProvider));
    this.categoriesProvider = a.a.a_2.a(CategoriesStoreFactory.create(builder.appModule, clientProvider));
  }

  @Override
  public ArticleApiClient getArticlesApi() {  
    return articlesApiFacadeProvider.a();
  }

  @Override
  public ArticleEvents getCommonModule() {  
    return commonProvider.a();
  }

  @Override
  public ErrorMessageResolver getErrorMapper() {  
    return errorMapperProvider.a();
  }

  @Override
  public SessionProvider getIdentity() {  
    return identityProvider.a();
  }

  @Override
  public ArticleWebLoader getArticleRepository() {  
    return articleProvider.a();
  }

  @Override
  public ArticlesConfig getArticlesConfig() {  
    return configProvider.a();
  }

  @Override
  public Picasso getPicasso() {  
    return picassoProvider.a();
  }

  @Override
  public ArticleRepository getCategories() {  
    return categoriesProvider.a();
  }

  /**
   * appModule and apiModule are required. networkModule and articleServiceModule have no setters,
   * so they are always the no-argument defaults created in build().
   */
  public static final class Builder {
    private ArticlesModule appModule;
    private NetworkModule networkModule;
    private ArticleApiModule apiModule;
    private ArticleServiceModule articleServiceModule;

    private Builder() {  
    }

    public ArticlesComponent build() {  
      // Missing required modules fail here with an IllegalStateException naming the class, e.g.
      // "…ArticlesModule must be set", rather than later inside initialize().
      if (appModule == null) {
        throw new IllegalStateException(ArticlesModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (apiModule == null) {
        throw new IllegalStateException(ArticleApiModule.class.getCanonicalName() + " must be set");
      }
      if (articleServiceModule == null) {
        this.articleServiceModule = new ArticleServiceModule();
      }
      return new DaggerArticlesComponent(this);
    }

    public Builder setApiModule(ArticleApiModule apiModule) {  
      this.apiModule = a.a.d_2.a(apiModule);
      return this;
    }

    public Builder setAppModule(ArticlesModule appModule) {  
      this.appModule = a.a.d_2.a(appModule);
      return this;
    }
  }
}
