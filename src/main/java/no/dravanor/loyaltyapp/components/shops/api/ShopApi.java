package no.dravanor.loyaltyapp.components.shops.api;

import b.c.w;

import java.util.List;

public interface ShopApi {

    w<List<Shop>> getShops();

    /**
     * In LoyaltyShopApi, status true marks the shop as favourite and false removes it.
     */
    b.c.b_2 updateFavouriteStatus(String id, boolean status);

}
