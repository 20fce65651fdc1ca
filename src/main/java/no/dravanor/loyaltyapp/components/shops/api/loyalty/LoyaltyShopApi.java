/*
 * Adapts LoyaltyApi to ShopApi: the favourite boolean picks the HTTP verb, and the store
 * collection response is unwrapped into a plain shop list.
 */
package no.dravanor.loyaltyapp.components.shops.api.loyalty;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.api.ShopApi;

public final class LoyaltyShopApi implements ShopApi {

    private final LoyaltyApi api;

    @Override
    public io.reactivex.Completable updateFavouriteStatus(String shopId, boolean favourite) {

        Intrinsics.checkParameterIsNotNull(shopId, "shopId");
        // true sends PUT through likeShop and false sends DELETE through dislikeShop, both for the
        // same shop id.
        if (favourite) {
            return this.api.likeShop(shopId);
        } else {
            return this.api.dislikeShop(shopId);
        }

    }

    @Override
    public Single<List<Shop>> getShops() {

        // Raw types bridge the mapper's ArrayList<Shop> to List<Shop>; each emission gets a fresh
        // list copied from the response items.
        Single shops = this.api.getShops().map((Function)ShopCollectionMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(shops, "api.getShops()\n         \u2026rayList<Shop>(it.items) }");
        return shops;

    }

    public LoyaltyShopApi(LoyaltyApi api) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        this.api = api;
    }
}
