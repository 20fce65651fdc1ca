/*
 * Builds the article feature's object graph and serves it through the ArticlesComponent getters.
 * Builder collects the modules, build() checks or defaults them, and the constructor calls
 * initialize(). That method wraps each factory in DoubleCheck, so every object is created on its
 * first get() and then cached for the component's lifetime. Providers are assigned in dependency
 * order because each factory receives the providers it needs at the moment it is created.
 */
package no.dravanor.loyaltyapp.components.articles.injection.component;

import android.content.Context;

import com.squareup.picasso.Picasso;

import okhttp3.OkHttpClient;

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
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

import retrofit2.Retrofit;

public final class DaggerArticlesComponent implements ArticlesComponent {
  /**
   * Field names often differ from their types: apiProvider holds a NetworkClient and
   * articleServiceProvider holds a LanguageHeaderInterceptor. Go by the type when tracing a
   * dependency.
   */
  private javax.inject.Provider<Context> contextProvider;
  private javax.inject.Provider<NetworkClient> apiProvider;
  private javax.inject.Provider<ArticlesConfig> configProvider;
  private javax.inject.Provider<ArticleApiHeaders> apiServiceProvider;
  private javax.inject.Provider<OkHttpClient> clientProvider;
  private javax.inject.Provider<com.google.gson.Gson> gsonProvider;
  private javax.inject.Provider<Retrofit> retrofitProvider;
  private javax.inject.Provider<ArticleApi> articlesApiProvider;
  private javax.inject.Provider<ArticleApiClient> articlesApiFacadeProvider;
  private javax.inject.Provider<ArticleEvents> commonProvider;
  private javax.inject.Provider<ErrorMessageResolver> errorMapperProvider;
  private javax.inject.Provider<SessionProvider> identityProvider;
  private javax.inject.Provider<ArticleMapper> articleModuleProvider;
  private javax.inject.Provider<RemoteIntentLoader> articleRepositoryProvider;
  private javax.inject.Provider<LanguageHeaderInterceptor> articleServiceProvider;
  private javax.inject.Provider<ArticleWebLoader> articleProvider;
  private javax.inject.Provider<Picasso> picassoProvider;
  private javax.inject.Provider<ArticleRepository> categoriesProvider;

  /**
   * The assert runs only with Java assertions enabled. The constructor is reached only through
   * Builder.build(), which passes itself.
   */
  private DaggerArticlesComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each line passes provider fields that are already assigned to a factory, so moving a line
   * above the one that assigns its dependency would hand that factory a null provider. Nothing is
   * built here; objects appear on the first get() through the chain.
   */
  private void initialize(final Builder builder) {  
    this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.appModule));
    this.apiProvider = dagger.internal.DoubleCheck.provider(NetworkClientFactory.create(builder.networkModule, contextProvider));
    // The ArticlesConfig comes from appModule, and most later factories read it, so it is wired
    // before them.
    this.configProvider = dagger.internal.DoubleCheck.provider(ArticlesComponentFactory.create(builder.appModule));
    this.apiServiceProvider = dagger.internal.DoubleCheck.provider(ArticlesApiFactory.create(builder.apiModule, configProvider));
    // The OkHttpClient is built from the config and the ArticleApiHeaders object. It is then
    // shared by Retrofit, ArticleStoreFactory and CategoriesStoreFactory.
    this.clientProvider = dagger.internal.DoubleCheck.provider(HttpClientFactory.create(builder.networkModule, configProvider, apiServiceProvider));
    this.gsonProvider = dagger.internal.DoubleCheck.provider(GsonFactory.create(builder.networkModule));
    // Retrofit combines the config, the shared client and Gson; the ArticleApi on the next line is
    // created from it.
    this.retrofitProvider = dagger.internal.DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, configProvider, clientProvider, gsonProvider));
    this.articlesApiProvider = dagger.internal.DoubleCheck.provider(ArticleApiFactory.create(builder.apiModule, retrofitProvider));
    // The ArticleApiClient returned by getArticlesApi() joins the NetworkClient, the
    // Retrofit-backed ArticleApi and the config.
    this.articlesApiFacadeProvider = dagger.internal.DoubleCheck.provider(ArticleServiceFactory.create(builder.articleServiceModule, apiProvider, articlesApiProvider, configProvider));
    // getCommonModule() returns this ArticleEvents object, made from appModule and the config.
    this.commonProvider = dagger.internal.DoubleCheck.provider(AppSettingsFactory.create(builder.appModule, configProvider));
    // The error resolver and the NetworkClient are both built from the same cached Context.
    this.errorMapperProvider = dagger.internal.DoubleCheck.provider(UiFactory.create(builder.appModule, contextProvider));
    // The SessionProvider returned by getIdentity() comes from appModule and the config.
    this.identityProvider = dagger.internal.DoubleCheck.provider(IdentityFactory2.create(builder.appModule, configProvider));
    this.articleModuleProvider = dagger.internal.DoubleCheck.provider(ArticleMapperFactory.create(builder.appModule));
    // The RemoteIntentLoader uses the shared client and the ArticleMapper created from appModule
    // on the line before.
    this.articleRepositoryProvider = dagger.internal.DoubleCheck.provider(ArticleStoreFactory.create(builder.appModule, clientProvider, articleModuleProvider));
    this.articleServiceProvider = dagger.internal.DoubleCheck.provider(ArticlesApiV2Factory.create(builder.apiModule, configProvider));
    // The ArticleWebLoader returned by getArticleRepository() needs the most inputs: the config,
    // the RemoteIntentLoader, ArticleApiHeaders, the LanguageHeaderInterceptor and the Context.
    this.articleProvider = dagger.internal.DoubleCheck.provider(ArticleRepositoryFactory.create(builder.appModule, configProvider, articleRepositoryProvider, apiServiceProvider, articleServiceProvider, contextProvider));
    this.picassoProvider = dagger.internal.DoubleCheck.provider(PicassoFactory.create(builder.appModule, configProvider));
    // The ArticleRepository returned by getCategories() reuses the same OkHttpClient instance as
    // the article APIs.
    this.categoriesProvider = dagger.internal.DoubleCheck.provider(CategoriesStoreFactory.create(builder.appModule, clientProvider));
  }

  /**
   * Each getter returns its provider's cached instance. The first call builds that object and any
   * of its dependencies not yet created.
   */
  @Override
  public ArticleApiClient getArticlesApi() {  
    return articlesApiFacadeProvider.get();
  }

  @Override
  public ArticleEvents getCommonModule() {  
    return commonProvider.get();
  }

  @Override
  public ErrorMessageResolver getErrorMapper() {  
    return errorMapperProvider.get();
  }

  @Override
  public SessionProvider getIdentity() {  
    return identityProvider.get();
  }

  @Override
  public ArticleWebLoader getArticleRepository() {  
    return articleProvider.get();
  }

  @Override
  public ArticlesConfig getArticlesConfig() {  
    return configProvider.get();
  }

  @Override
  public Picasso getPicasso() {  
    return picassoProvider.get();
  }

  @Override
  public ArticleRepository getCategories() {  
    return categoriesProvider.get();
  }

  /**
   * Collects the four modules. Only appModule and apiModule have setters, so networkModule and
   * articleServiceModule always come from their no-argument constructors.
   */
  public static final class Builder {
    private ArticlesModule appModule;
    private NetworkModule networkModule;
    private ArticleApiModule apiModule;
    private ArticleServiceModule articleServiceModule;

    private Builder() {  
    }

    /**
     * A missing appModule or apiModule fails with an IllegalStateException that names the module
     * class, while the other two are created on demand. setAppModule and setApiModule must
     * therefore be called before this.
     */
    public ArticlesComponent build() {  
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

    /**
     * Rejects null at once through checkNotNull, as setAppModule below also does, so a null module
     * fails at the setter rather than in build().
     */
    public Builder setApiModule(ArticleApiModule apiModule) {  
      this.apiModule = dagger.internal.Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder setAppModule(ArticlesModule appModule) {  
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
