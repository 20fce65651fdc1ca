/*
 * Supplies an ArticleFilter built by ArticlesModule2.provideArticleFilter from two provider
 * values: an ArticlesConfig and an ArticleRepository. The factory holds the module and both
 * providers for its whole life and reads them again on every get(). It keeps no other state, so a
 * maintainer can swap either provider without touching the call order here.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleRepository;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleFilter;

/**
 * Builds an ArticleFilter on every get() call and caches nothing, so any scoping has to come
 * from whoever holds this factory.
 */
public final class ArticleCategoriesFactory implements Factory<ArticleFilter> {
  private final ArticlesModule2 module;
  private final Provider<ArticlesConfig> articlesProvider;
  private final Provider<ArticleRepository> categoriesProvider;

  public ArticleCategoriesFactory(
          ArticlesModule2 module,
          Provider<ArticlesConfig> articlesProvider,
          Provider<ArticleRepository> categoriesProvider) {
    // With assertions disabled, as is usual at run time, a null argument is stored silently and
    // only shows up as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert articlesProvider != null;
    this.articlesProvider = articlesProvider;
    assert categoriesProvider != null;
    this.categoriesProvider = categoriesProvider;
  }

  public static Factory<ArticleFilter> create(
          ArticlesModule2 module,
          Provider<ArticlesConfig> articlesProvider,
          Provider<ArticleRepository> categoriesProvider) {
    return new ArticleCategoriesFactory(module, articlesProvider, categoriesProvider);
  }

  @Override
  public ArticleFilter get() {
    // Java evaluates arguments left to right, so the config is resolved before the repository. If
    // the module returns null, checkNotNull throws a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
            module.provideArticleFilter(articlesProvider.get(), categoriesProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
