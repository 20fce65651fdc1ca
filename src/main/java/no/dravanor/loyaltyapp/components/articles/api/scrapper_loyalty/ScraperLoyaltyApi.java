/*
 * Retrofit endpoint for the loyalty news feed, where GET /mobile/news is parsed as one loyalty
 * category inside a Response.
 */
package no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty;

import rx.Observable;

import no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty.rro.ArticleCategoryRRO;

import retrofit2.Response;
import retrofit2.http.GET;

public interface ScraperLoyaltyApi {

    @GET("/mobile/news")
    Observable<Response<ArticleCategoryRRO>> getArticles();
}
