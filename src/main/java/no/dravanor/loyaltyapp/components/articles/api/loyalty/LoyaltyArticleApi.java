/*
 * Adapts LoyaltyApi to ArticleApi by passing each raw categories response through
 * ArticleCategoryMapper, which swaps the wrapped items for a plain category list or forwards the
 * error with its status.
 */
package no.dravanor.loyaltyapp.components.articles.api.loyalty;

import rx.Observable;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.ArticleApi;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;

import retrofit2.Response;

public class LoyaltyArticleApi implements ArticleApi {

    private final LoyaltyApi api;

    public LoyaltyArticleApi(LoyaltyApi api) {
        this.api = api;
    }

    @Override
    public Observable<Response<List<ArticleCategory>>> fetchCategories(String menuItem) {
        return api.getCategories(menuItem)
                .flatMap(ArticleCategoryMapper.getInstance());
    }
}
