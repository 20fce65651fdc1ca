/*
 * Builds the injector for the web-details screen from a parent ArticlesComponent. Two
 * null-rejecting Factory adapters forward the parent's ArticleWebLoader and ArticleEvents to the
 * activity's members injector. Nothing is cached here: each injection asks the parent again.
 * Builder.build requires the parent, and the activity-module setter only null-checks its argument.
 */
package no.dravanor.loyaltyapp.components.articles.injection.component;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.MembersInjector;
import dagger.internal.Factory;

import no.dravanor.loyaltyapp.components.analytics.api.ArticleEvents;
import no.dravanor.loyaltyapp.components.articles.article.ArticleWebLoader;
import no.dravanor.loyaltyapp.components.articles.article.WebDetailsActivity;
import no.dravanor.loyaltyapp.components.articles.article.WebDetailsActivityMembersInjector;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesActivityModule;

public final class WebDetailsComponent implements WebDetailsInjector {
  private javax.inject.Provider<ArticleWebLoader> articleProvider;

  /**
   * Holds the ArticleEvents provider taken from the parent's getCommonModule, despite the field
   * name.
   */
  private javax.inject.Provider<ArticleEvents> articlesApiProvider;

  private MembersInjector<WebDetailsActivity> webDetailsActivityInjector;

  private WebDetailsComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Both adapters must be assigned before the injector is created at the end of this method,
    // since create receives the field values at that moment.
    this.articleProvider = new Factory<ArticleWebLoader>() {
      private final ArticlesComponent articlesComponent = builder.articlesComponent;

      @Override
      public ArticleWebLoader get() {  
        ArticleWebLoader provided = articlesComponent.getArticleRepository();
        // A null loader from the parent throws NullPointerException during injection, not during
        // build().
        if (provided == null) {  
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.articlesApiProvider = new Factory<ArticleEvents>() {
      private final ArticlesComponent articlesComponent = builder.articlesComponent;

      @Override
      public ArticleEvents get() {  
        ArticleEvents provided = articlesComponent.getCommonModule();
        if (provided == null) {  
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The arguments follow the injector's order: first the loader, then the events provider.
    this.webDetailsActivityInjector = WebDetailsActivityMembersInjector.create(articleProvider, articlesApiProvider);
  }

  @Override
  public void injectWebDetailsActivity(WebDetailsActivity webDetailsActivity) {  
    webDetailsActivityInjector.injectMembers(webDetailsActivity);
  }

  public static final class Builder {
    private ArticlesComponent articlesComponent;

    private Builder() {  
    }
    
    /**
     * Throws IllegalStateException when setArticlesComponent was never called. A null argument to
     * that setter fails earlier, in checkNotNull.
     */
    public WebDetailsInjector build() {  
      if (articlesComponent == null) {
        throw new IllegalStateException(ArticlesComponent.class.getCanonicalName() + " must be set");
      }
      return new WebDetailsComponent(this);
    }
    
    public Builder setArticlesComponent(ArticlesComponent articlesComponent) {  
      this.articlesComponent = checkNotNull(articlesComponent);
      return this;
    }
    
    /**
     * @deprecated The module instance is not used by this component; it is
     *     only checked for null.
     */
    @Deprecated
    public Builder setArticlesModule(ArticlesActivityModule articlesModule) {  
      checkNotNull(articlesModule);
      return this;
    }
  }
}
