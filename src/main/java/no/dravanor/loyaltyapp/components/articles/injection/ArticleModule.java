package no.dravanor.loyaltyapp.components.articles.injection;

import no.dravanor.loyaltyapp.components.articles.article.FilePreviewPresenter;
import no.dravanor.loyaltyapp.components.articles.article.FilePreviewPresenterImpl;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleRepository;

/**
 * A module to construct the FilePreviewPresenter.
 */
public class ArticleModule {
    /**
     * Construct the presenter. Dependencies will be provided by the graph.
     */
    public FilePreviewPresenter createArticle(final ArticleRepository articleRepository) {
        // A new FilePreviewPresenterImpl is made on every call and bound to the given repository.
        return new FilePreviewPresenterImpl(articleRepository);
    }
}
