/*
 * Adapts the loyalty endpoint to ArticleApi by fetching its single category and reshaping the
 * response into a one-element list through LoyaltyResponseMapper.
 */
package no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty;

import rx.Observable;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.ArticleApi;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;

import retrofit2.Response;

public class LoyaltyArticleService implements ArticleApi {
    
    private final ScraperLoyaltyApi api;

    public LoyaltyArticleService(final ScraperLoyaltyApi api) {
        this.api = api;
    }

    @Override
    public Observable<Response<List<ArticleCategory>>> fetchCategories(String token) {
        // The token is not used here. Each emitted Response is passed to the stateless mapper and
        // emitted again with a list body.
        return api.getArticles().flatMap(LoyaltyResponseMapper.getInstance());
    }
}
