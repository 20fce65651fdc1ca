/*
 * Supplies an ArticleRepository, despite the class name. Each get() resolves a CategoryRepository
 * and an ArticlesConfig from its providers and passes both to
 * ArticlesModule2.provideArticleRepository. The result is returned unchanged unless it is null.
 * This factory is a natural source for the ArticleRepository that ArticleCategoriesFactory and
 * ArticleFactory consume.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleRepository;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryRepository;

public final class CategoryListFactory implements Factory<ArticleRepository> {
  private final ArticlesModule2 module;
  private final Provider<CategoryRepository> categoryRepositoryProvider;
  private final Provider<ArticlesConfig> articlesProvider;

  public CategoryListFactory(
          ArticlesModule2 module,
          Provider<CategoryRepository> categoryRepositoryProvider,
          Provider<ArticlesConfig> articlesProvider) {
    assert module != null;
    this.module = module;
    assert categoryRepositoryProvider != null;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    assert articlesProvider != null;
    this.articlesProvider = articlesProvider;
  }

  public static Factory<ArticleRepository> create(
          ArticlesModule2 module,
          Provider<CategoryRepository> categoryRepositoryProvider,
          Provider<ArticlesConfig> articlesProvider) {
    return new CategoryListFactory(module, categoryRepositoryProvider, articlesProvider);
  }

  @Override
  public ArticleRepository get() {
    // Arguments follow the module method's parameter order: category repository first, then
    // config. That is the reverse of ArticleCategoriesFactory's call, so reordering providers here
    // would break compilation rather than silently swap values. A null return triggers a
    // NullPointerException.
    return Preconditions.checkNotNull(
            module.provideArticleRepository(categoryRepositoryProvider.get(), articlesProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
