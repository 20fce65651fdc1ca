/*
 * Retrofit endpoints: a GET for the store list, and a PUT and a DELETE on the same favourite-store
 * path to set or clear a favourite.
 */
package no.dravanor.loyaltyapp.components.shops.api.loyalty;

import io.reactivex.Single;

import no.dravanor.loyaltyapp.components.shops.api.loyalty.rro.ShopCollectionRRO;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

    public interface LoyaltyApi {

        /**
         * The leading slash makes Retrofit resolve the path against the host root of the base URL,
         * dropping any path segments the base URL has.
         */
        @GET("/mobile/stores")
        Single<ShopCollectionRRO> getShops();

        @PUT("/mobile/favourite-store/{shopId}")
        io.reactivex.Completable likeShop(@Path("shopId") String id);

        /**
         * Same path as likeShop; only the HTTP verb tells the server to remove the favourite.
         */
        @DELETE("/mobile/favourite-store/{shopId}")
        io.reactivex.Completable dislikeShop(@Path("shopId") String id);
    }
