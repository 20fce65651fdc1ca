/*
 * Builds the injector for the file-preview screen. Its two parent-supplied bindings, the
 * ArticleRepository and the error resolver, are wrapped in null-rejecting Factory adapters. The
 * Builder needs the parent ArticlesComponent and supplies its own ArticleModule, which it creates
 * in build(). The error resolver feeds the activity injector, and the repository, together with
 * the module, feeds the FilePreviewPresenter provider.
 */
package no.dravanor.loyaltyapp.components.articles.injection.component;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.MembersInjector;
import dagger.internal.Factory;

import no.dravanor.loyaltyapp.components.articles.article.FilePreviewActivity;
import no.dravanor.loyaltyapp.components.articles.article.FilePreviewActivityMembersInjector;
import no.dravanor.loyaltyapp.components.articles.article.FilePreviewPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleRepository;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleModule;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesActivityModule;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;

public final class FilePreviewComponent implements FilePreviewInjector {
  private javax.inject.Provider<FilePreviewPresenter> articleFileProvider;

  private javax.inject.Provider<ArticleRepository> categoryRepositoryProvider;

  private javax.inject.Provider<ErrorMessageResolver> commonUiProvider;

  private MembersInjector<FilePreviewActivity> filePreviewActivityInjector;

  private FilePreviewComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // This must be assigned before the ArticleFactory line at the end, because create receives the
    // field's current value.
    this.categoryRepositoryProvider = new Factory<ArticleRepository>() {
      // Captures the parent when the adapter is built. getCategories is asked on every get() call,
      // and a null result throws NullPointerException at that point.
      private final ArticlesComponent commonComponent = builder.articlesComponent;

      @Override
      public ArticleRepository get() {  
        ArticleRepository provided = commonComponent.getCategories();
        if (provided == null) {  
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.commonUiProvider = new Factory<ErrorMessageResolver>() {
      private final ArticlesComponent commonComponent = builder.articlesComponent;

      @Override
      public ErrorMessageResolver get() {  
        ErrorMessageResolver provided = commonComponent.getErrorMapper();
        if (provided == null) {  
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The activity injector takes only the error resolver. The presenter is obtained separately
    // through getArticleFileComponent.
    this.filePreviewActivityInjector = FilePreviewActivityMembersInjector.create(commonUiProvider);

    // Not DoubleCheck-wrapped, so getArticleFileComponent returns whatever ArticleFactory produces
    // on each call.
    this.articleFileProvider = ArticleFactory.create(builder.filePreviewModule, categoryRepositoryProvider);
  }

  @Override
  public FilePreviewPresenter getArticleFileComponent() {  
    return articleFileProvider.get();
  }

  @Override
  public void injectFilePreviewActivity(FilePreviewActivity filePreviewActivity) {  
    filePreviewActivityInjector.injectMembers(filePreviewActivity);
  }

  public static final class Builder {
    /**
     * Only build() ever assigns this field, so every component gets a fresh ArticleModule.
     */
    private ArticleModule filePreviewModule;

    private ArticlesComponent articlesComponent;

    private Builder() {  
    }
    
    /**
     * The parent component is the one required input, and a missing one throws
     * IllegalStateException.
     */
    public FilePreviewInjector build() {  
      if (filePreviewModule == null) {
        this.filePreviewModule = new ArticleModule();
      }
      if (articlesComponent == null) {
        throw new IllegalStateException(ArticlesComponent.class.getCanonicalName() + " must be set");
      }
      return new FilePreviewComponent(this);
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
