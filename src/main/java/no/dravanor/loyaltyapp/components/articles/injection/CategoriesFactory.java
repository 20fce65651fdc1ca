/*
 * Builds a CategoryRepository on each get() by taking an ArticleApiClient from its provider and
 * passing it to CategoriesModule. No instance is cached, and a null result from the module is
 * turned into an exception by the precondition check.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.api.ArticleApiClient;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryRepository;

public final class CategoriesFactory implements Factory {
  /**
   * Set to true in the static block, so the constructor's null checks never run.
   */
  private static final boolean $assertionsOff;

  private final CategoriesModule module;

  private final Provider<ArticleApiClient> apiProvider;

  public CategoriesFactory(CategoriesModule module, Provider<ArticleApiClient> apiProvider) {
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsOff && apiProvider == null) {
      throw new AssertionError();
    }
    this.apiProvider = apiProvider;
  }

  public static Factory<CategoryRepository> create(
      CategoriesModule module, Provider<ArticleApiClient> apiProvider) {
    return new CategoriesFactory(module, apiProvider);
  }

  /** Proxies {@link CategoriesModule#provideCategoryRepository(ArticleApiClient)}. */
  public CategoryRepository getCategories() {
    return Preconditions.checkNotNull(
        module.provideCategoryRepository(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getCategories();
  }

  static {
    $assertionsOff = true;
  }
}
