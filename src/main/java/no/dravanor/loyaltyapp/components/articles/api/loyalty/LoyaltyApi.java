/*
 * Retrofit service for the loyalty backend: a GET on /mobile/categories with the menu item sent as
 * the menuItem query parameter, returning the raw item-wrapper response.
 */
package no.dravanor.loyaltyapp.components.articles.api.loyalty;

import rx.Observable;

import no.dravanor.loyaltyapp.components.articles.api.loyalty.rro.ArticleCategoryRRO;
import no.dravanor.loyaltyapp.components.networking2.model.ItemsResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LoyaltyApi {

    @GET("/mobile/categories")
    Observable<Response<ItemsResponse<ArticleCategoryRRO>>>
    getCategories(@Query("menuItem") String menuItem);
}
