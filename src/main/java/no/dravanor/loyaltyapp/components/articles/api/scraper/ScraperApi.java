/*
 * Retrofit endpoint for the scraper feed, where GET /api/news is parsed as one category and
 * wrapped in a Response.
 */
package no.dravanor.loyaltyapp.components.articles.api.scraper;

import rx.Observable;

import no.dravanor.loyaltyapp.components.articles.api.scraper.rro.ArticleCategoryRRO;

import retrofit2.Response;
import retrofit2.http.GET;

public interface ScraperApi {

    @GET("/api/news")
    Observable<Response<ArticleCategoryRRO>> getArticles();
}
