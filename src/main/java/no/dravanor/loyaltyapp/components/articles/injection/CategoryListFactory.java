package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesInteractor;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryRepository;

/**
 * Each get() calls provideArticleRepository again with the current repository and config, keeping
 * nothing between calls.
 */
public final class CategoryListFactory implements Factory<CategoriesInteractor> {
  private final ArticlesModule module;
  private final Provider<CategoryRepository> categoryRepositoryProvider;
  private final Provider<ArticlesConfig> articlesProvider;

  public CategoryListFactory(
          ArticlesModule module,
          Provider<CategoryRepository> categoryRepositoryProvider,
          Provider<ArticlesConfig> articlesProvider) {
    // Assertions only check arguments when enabled; without them a null provider is stored and
    // fails on the first get().
    assert module != null;
    this.module = module;
    assert categoryRepositoryProvider != null;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    assert articlesProvider != null;
    this.articlesProvider = articlesProvider;
  }

  public static Factory<CategoriesInteractor> create(
          ArticlesModule module,
          Provider<CategoryRepository> categoryRepositoryProvider,
          Provider<ArticlesConfig> articlesProvider) {
    return new CategoryListFactory(module, categoryRepositoryProvider, articlesProvider);
  }

  @Override
  public CategoriesInteractor get() {
    // The repository is resolved before the config, matching the module's parameter order; a null
    // interactor throws NullPointerException.
    return Preconditions.checkNotNull(
            module.provideArticleRepository(categoryRepositoryProvider.get(), articlesProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
