/*
 * Supplies the FilePreviewPresenter to the graph. Each get() asks articleRepositoryProvider for an
 * ArticleRepository and passes it to ArticleModule.createArticle, which wraps it in a new
 * FilePreviewPresenterImpl, so callers get a separate presenter per call. Nothing is cached here.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.article.FilePreviewPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleRepository;

public final class ArticleFactory implements Factory<FilePreviewPresenter> {
  private final ArticleModule module;
  private final Provider<ArticleRepository> articleRepositoryProvider;

  public ArticleFactory(
          ArticleModule module,
          Provider<ArticleRepository> articleRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert articleRepositoryProvider != null;
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  public static Factory<FilePreviewPresenter> create(
          ArticleModule module,
          Provider<ArticleRepository> articleRepositoryProvider) {
    return new ArticleFactory(module, articleRepositoryProvider);
  }

  @Override
  public FilePreviewPresenter get() {
    // The module never returns null, since it always constructs a presenter, so this check only
    // guards against changes to ArticleModule.
    return Preconditions.checkNotNull(
            module.createArticle(articleRepositoryProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
