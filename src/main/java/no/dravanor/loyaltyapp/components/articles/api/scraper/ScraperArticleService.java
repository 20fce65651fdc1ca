/*
 * Adapts the scraper endpoint to ArticleApi by fetching its single category and reshaping the
 * response into a one-element list.
 */
package no.dravanor.loyaltyapp.components.articles.api.scraper;

import rx.Observable;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.ArticleApi;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;

import retrofit2.Response;

public class ScraperArticleService implements ArticleApi {

    private final ScraperApi api;

    public ScraperArticleService(final ScraperApi api) {
        this.api = api;
    }

    @Override
    public Observable<Response<List<ArticleCategory>>> fetchCategories(String token) {
        // The token argument is unused. flatMap feeds each Response to the shared mapper, which
        // emits it again with a list body.
        return api.getArticles().flatMap(ScraperResponseMapper.getInstance());
    }
}
