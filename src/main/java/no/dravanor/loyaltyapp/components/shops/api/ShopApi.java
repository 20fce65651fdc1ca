/*
 * Backend contract for listing shops and marking a shop as favourite or not, with results as
 * RxJava types.
 */
package no.dravanor.loyaltyapp.components.shops.api;

import io.reactivex.Single;

import java.util.List;

public interface ShopApi {

    Single<List<Shop>> getShops();

    io.reactivex.Completable updateFavouriteStatus(String id, boolean status);

}
