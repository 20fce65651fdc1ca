package no.dravanor.loyaltyapp.components.shops.api.loyalty;

import b.c.d.g_2;
import b.c.w;

import d.d.b.h_2;

import java.util.List;

import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.api.ShopApi;

public final class LoyaltyShopApi implements ShopApi {

    private final LoyaltyApi api;

    @Override
    public b.c.b_2 updateFavouriteStatus(String shopId, boolean favourite) {

        h_2.b(shopId, "shopId");
        // True sends PUT to like the shop; false sends DELETE to remove it from the favourites.
        if (favourite) {
            return this.api.likeShop(shopId);
        } else {
            return this.api.dislikeShop(shopId);
        }

    }

    @Override
    public w<List<Shop>> getShops() {

        // The collection wrapper is unwrapped here, so callers get a plain list of shops.
        w shops = this.api.getShops().c((g_2)ShopCollectionMapper.INSTANCE);
        h_2.a(shops, "api.getShops()\n         \u2026rayList<Shop>(it.items) }");
        return shops;

    }

    public LoyaltyShopApi(LoyaltyApi api) {
        h_2.b(api, "api");
        this.api = api;
    }
}
