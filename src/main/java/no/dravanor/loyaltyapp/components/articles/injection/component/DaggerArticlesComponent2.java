/*
 * Builds the dependency graph for the article-categories screens from two modules and a parent
 * ArticlesComponent, then serves a CategoryController, an ArticleListPresenter provider, an
 * injector for ArticleCategoriesActivity, and child components for CategoriesFragment. The Builder
 * checks that all three inputs are set. The constructor runs initialize, which turns each
 * dependency into a javax.inject.Provider. Values taken from the parent are wrapped in Factory
 * adapters that fail on null. Module bindings wrapped in DoubleCheck are created once per
 * component instance and shared by everything that reads them, including every subcomponent made
 * by createCategoriesSubcomponent.
 */
package no.dravanor.loyaltyapp.components.articles.injection.component;

import static dagger.internal.Preconditions.checkNotNull;

import android.support.v4.app.FragmentManager;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import no.dravanor.loyaltyapp.components.analytics.api.ArticleEvents;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApiClient;
import no.dravanor.loyaltyapp.components.articles.article.ArticleWebLoader;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleListPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleFilter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesActivityMembersInjector;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesFragment;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryController;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleRepository;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryRepository;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleCategoriesFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleListPresenterFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleListPresenterFactory2;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesActivityModule;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesFragmentFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesIdentityFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesModule2;
import no.dravanor.loyaltyapp.components.articles.injection.CategoriesFactory;
import no.dravanor.loyaltyapp.components.articles.injection.CategoriesModule;
import no.dravanor.loyaltyapp.components.articles.injection.CategoryControllerFactory;
import no.dravanor.loyaltyapp.components.articles.injection.CategoryListFactory;
import no.dravanor.loyaltyapp.components.articles.injection.IdentityFactory;
import no.dravanor.loyaltyapp.components.articles.injection.IdentityNavigatorFactory;
import no.dravanor.loyaltyapp.components.articles.injection.IdentityRepositoryFactory;
import no.dravanor.loyaltyapp.components.articles.injection.NavigatorFactory;
import no.dravanor.loyaltyapp.components.articles.injection.NetworkConfigFactory;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.networking2.model.RemoteImage;

public final class DaggerArticlesComponent2 implements CategoriesComponent {
  private javax.inject.Provider<Picasso> picassoProvider;

  private javax.inject.Provider<ArticleApiClient> articlesApiProvider;

  private javax.inject.Provider<CategoryRepository> categoriesProvider;

  private javax.inject.Provider<SessionProvider> identityProvider;

  private javax.inject.Provider<CategoryController> categoriesComponentProvider;

  private javax.inject.Provider<ArticleEvents> analyticsProvider;

  private javax.inject.Provider<ArticlesConfig> articlesConfigProvider;

  private javax.inject.Provider<FragmentManager> activityProvider;

  private javax.inject.Provider<ArticleWebLoader> articleProvider;

  private javax.inject.Provider<ArticleListPresenter> categoriesInjectorProvider;

  private MembersInjector<ArticleCategoriesActivity> categoriesActivityInjector;

  private javax.inject.Provider<ErrorMessageResolver> commonUiProvider;

  private javax.inject.Provider<AuthenticationNavigator> articlesIdentityProvider;

  private javax.inject.Provider<AuthenticationNavigator> identityRepositoryProvider;

  private javax.inject.Provider<NavigationDrawerHelper> uiDialogProvider;

  /**
   * Private so that instances come only from Builder.build, which has already rejected missing
   * inputs. The assert runs only when assertions are enabled.
   */
  private DaggerArticlesComponent2(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }

  // Providers wrapped in DoubleCheck create their instance once per component.
  private void initialize(final Builder builder) {  
    // Order in this method matters: create receives each provider field's value at the moment of
    // the call, so a field must be assigned before any later line passes it on. For example,
    // articlesConfigProvider is set here before the three DoubleCheck lines below use it.
    this.commonUiProvider = new Factory<ErrorMessageResolver>() {
      // The parent reference is copied when the adapter is constructed, so later setter calls on
      // the same Builder do not change an already built component. Each get() asks the parent
      // again, and nothing is cached here.
      private final ArticlesComponent commonComponent = builder.commonComponent;

      @Override
      public ErrorMessageResolver get() {  
        ErrorMessageResolver provided = commonComponent.getErrorMapper();
        // A null from the parent surfaces as a NullPointerException when get() is first called
        // during injection, not when build() runs.
        if (provided == null) {  
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.articlesConfigProvider = new Factory<ArticlesConfig>() {
      private final ArticlesComponent commonComponent = builder.commonComponent;

      @Override
      public ArticlesConfig get() {  
        ArticlesConfig provided = commonComponent.getArticlesConfig();
        if (provided == null) {  
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // This and the next provider both supply AuthenticationNavigator from different module
    // methods. They are told apart only by their argument position in
    // CategoriesActivityMembersInjector.create, so swapping them would still compile but would
    // inject the wrong navigator.
    this.articlesIdentityProvider = 
        DoubleCheck.provider(ArticlesIdentityFactory.create(
            builder.articlesModule, articlesConfigProvider));

    this.identityRepositoryProvider = 
        DoubleCheck.provider(IdentityNavigatorFactory.create(
            builder.articlesModule, articlesConfigProvider));

    this.uiDialogProvider = DoubleCheck.provider(NavigatorFactory.create(builder.articlesModule, articlesConfigProvider));

    // The four providers are passed in the order the generated injector expects. Some are
    // DoubleCheck-wrapped, so each activity injected through this component receives the same
    // navigator and drawer-helper instances.
    this.categoriesActivityInjector = CategoriesActivityMembersInjector.create(commonUiProvider, articlesIdentityProvider, identityRepositoryProvider, uiDialogProvider);

    this.articlesApiProvider = new Factory<ArticleApiClient>() {
      private final ArticlesComponent commonComponent = builder.commonComponent;

      @Override
      public ArticleApiClient get() {  
        ArticleApiClient provided = commonComponent.getArticlesApi();
        if (provided == null) {  
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // There is one CategoryRepository per component instance. The controller below and every
    // subcomponent's CategoryListFactory share it, so its state is seen by all category screens
    // built from this component.
    this.categoriesProvider = DoubleCheck.provider(CategoriesFactory.create(builder.categoriesModule, articlesApiProvider));

    this.identityProvider = new Factory<SessionProvider>() {
      private final ArticlesComponent commonComponent = builder.commonComponent;

      @Override
      public SessionProvider get() {  
        SessionProvider provided = commonComponent.getIdentity();
        if (provided == null) {  
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.analyticsProvider = new Factory<ArticleEvents>() {
      private final ArticlesComponent commonComponent = builder.commonComponent;

      @Override
      public ArticleEvents get() {  
        ArticleEvents provided = commonComponent.getCommonModule();
        if (provided == null) {  
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The controller's four inputs must already be assigned at this point. DoubleCheck makes
    // categoriesComponent() return the same controller on every call.
    this.categoriesComponentProvider = DoubleCheck.provider(CategoryControllerFactory.create(builder.categoriesModule, categoriesProvider, identityProvider, articlesConfigProvider, analyticsProvider));

    // The FragmentManager comes from the activity module alone and is cached. It is read by the
    // presenter factory that follows.
    this.activityProvider = DoubleCheck.provider(ArticlesFragmentFactory.create(builder.articlesModule));

    this.articleProvider = new Factory<ArticleWebLoader>() {
      private final ArticlesComponent commonComponent = builder.commonComponent;

      @Override
      public ArticleWebLoader get() {  
        ArticleWebLoader provided = commonComponent.getArticleRepository();
        if (provided == null) {  
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Not wrapped in DoubleCheck, so any reuse of a presenter is left to
    // ArticleListPresenterFactory.
    this.categoriesInjectorProvider = ArticleListPresenterFactory.create(builder.categoriesModule, articlesConfigProvider, identityProvider, activityProvider, articleProvider);

    // Assigned last because nothing in this method reads it. Only the subcomponent uses it, and a
    // subcomponent can exist only after the constructor has returned.
    this.picassoProvider = new Factory<Picasso>() {
      private final ArticlesComponent commonComponent = builder.commonComponent;

      @Override
      public Picasso get() {  
        Picasso provided = commonComponent.getPicasso();
        if (provided == null) {  
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
  }

  @Override
  public CategoryListComponent createCategoriesSubcomponent(ArticlesModule2 categoriesModule) {  
    return new CategoriesSubcomponentImpl(categoriesModule);
  }

  @Override
  public CategoryController categoriesComponent() {  
    return categoriesComponentProvider.get();
  }

  @Override
  public void injectCategoriesActivity(ArticleCategoriesActivity articleCategoryActivity) {  
    categoriesActivityInjector.injectMembers(articleCategoryActivity);
  }

  @Override
  public javax.inject.Provider<ArticleListPresenter> getCategoriesInjectorProvider() {  
    return categoriesInjectorProvider;
  }

  /**
   * All three inputs are required. A setter given null throws immediately through checkNotNull,
   * and build() throws IllegalStateException naming the first unset input, checked in the order
   * articlesModule, categoriesModule, commonComponent. Calling a setter twice keeps the last
   * value.
   */
  public static final class Builder {
    private ArticlesActivityModule articlesModule;

    private CategoriesModule categoriesModule;

    private ArticlesComponent commonComponent;
    
    private Builder() {  
    }
    
    public CategoriesComponent build() {  
      if (articlesModule == null) {
        throw new IllegalStateException(ArticlesActivityModule.class.getCanonicalName() + " must be set");
      }
      if (categoriesModule == null) {
        throw new IllegalStateException(CategoriesModule.class.getCanonicalName() + " must be set");
      }
      if (commonComponent == null) {
        throw new IllegalStateException(ArticlesComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerArticlesComponent2(this);
    }
    
    public Builder setCommonComponent(ArticlesComponent commonComponent) {  
      this.commonComponent = checkNotNull(commonComponent);
      return this;
    }
    
    public Builder setArticlesModule(ArticlesActivityModule articlesModule) {  
      this.articlesModule = checkNotNull(articlesModule);
      return this;
    }
    
    public Builder setCategoriesModule(CategoriesModule categoriesModule) {  
      this.categoriesModule = checkNotNull(categoriesModule);
      return this;
    }
  }

  /**
   * A non-static inner class, so the unqualified names picassoProvider, articlesConfigProvider and
   * categoriesProvider refer to the enclosing component's fields.
   */
  private final class CategoriesSubcomponentImpl implements CategoryListComponent {
    private javax.inject.Provider<RemoteImage> networkConfigProvider;

    private javax.inject.Provider<ArticleListPresenter> articleListPresenterProvider;

    /**
     * This field shadows the outer categoriesComponentProvider, which holds the CategoryController
     * provider. Inside this class the bare name means the ArticleRepository provider.
     */
    private javax.inject.Provider<ArticleRepository> categoriesComponentProvider;

    private javax.inject.Provider<RefreshTokenDelegate> identityHelperProvider;

    private javax.inject.Provider<ArticleFilter> categoriesComponentProvider2;

    /**
     * This field shadows the outer identityProvider of type SessionProvider. Here it supplies
     * PostLogoutOperation.
     */
    private javax.inject.Provider<PostLogoutOperation> identityProvider;

    private MembersInjector<CategoriesFragment> categoriesPresenterInjector;

    private final ArticlesModule2 categoriesModule;

    private CategoriesSubcomponentImpl(ArticlesModule2 categoriesModule) {  
      // A null module throws NullPointerException before any provider is created.
      this.categoriesModule = checkNotNull(categoriesModule);
      initialize();
    }

    /**
     * None of these providers is DoubleCheck-wrapped, so any sharing within a subcomponent depends
     * on the factories themselves.
     */
    private void initialize() {  
      this.networkConfigProvider = NetworkConfigFactory.create(categoriesModule);

      this.articleListPresenterProvider = ArticleListPresenterFactory2.create(categoriesModule, picassoProvider, networkConfigProvider, articlesConfigProvider);

      this.categoriesComponentProvider = CategoryListFactory.create(categoriesModule, categoriesProvider, articlesConfigProvider);

      this.identityHelperProvider = IdentityRepositoryFactory.create(categoriesModule, articlesConfigProvider);

      this.identityProvider = IdentityFactory.create(categoriesModule, articlesConfigProvider);

      this.categoriesPresenterInjector = CategoriesFragmentMembersInjector.create(articleListPresenterProvider, categoriesComponentProvider, identityHelperProvider, identityProvider);

      // Must come after the ArticleRepository provider is assigned, because its value is passed in
      // here.
      this.categoriesComponentProvider2 = ArticleCategoriesFactory.create(categoriesModule, articlesConfigProvider, categoriesComponentProvider);
    }

    @Override
    public ArticleFilter getCategories() {  
      // Each call goes through the factory again, because this provider is not cached.
      return categoriesComponentProvider2.get();
    }

    @Override
    public void inject(CategoriesFragment categoriesListFragment) {  
      categoriesPresenterInjector.injectMembers(categoriesListFragment);
    }
  }
}
