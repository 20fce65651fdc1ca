package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesInteractor;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesPresenter;

/**
 * Builds a CategoriesPresenter on every get() call and caches nothing, so any scoping has to come
 * from whoever holds this factory.
 */
public final class ArticleCategoriesFactory implements Factory<CategoriesPresenter> {
  private final ArticlesModule module;
  private final Provider<ArticlesConfig> articlesProvider;
  private final Provider<CategoriesInteractor> categoriesProvider;

  public ArticleCategoriesFactory(
          ArticlesModule module,
          Provider<ArticlesConfig> articlesProvider,
          Provider<CategoriesInteractor> categoriesProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored and
    // first fails as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert articlesProvider != null;
    this.articlesProvider = articlesProvider;
    assert categoriesProvider != null;
    this.categoriesProvider = categoriesProvider;
  }

  public static Factory<CategoriesPresenter> create(
          ArticlesModule module,
          Provider<ArticlesConfig> articlesProvider,
          Provider<CategoriesInteractor> categoriesProvider) {
    return new ArticleCategoriesFactory(module, articlesProvider, categoriesProvider);
  }

  @Override
  public CategoriesPresenter get() {
    // The config is resolved before the interactor, matching provideArticleFilter's parameters; a
    // null presenter throws NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.provideArticleFilter(articlesProvider.get(), categoriesProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
