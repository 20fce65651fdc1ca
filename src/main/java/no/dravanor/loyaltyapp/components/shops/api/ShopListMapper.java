package no.dravanor.loyaltyapp.components.shops.api;

import java.util.List;

final class ShopListMapper implements b.c.d.g_2<List<? extends Shop>, List<Shop>> {

    public static final ShopListMapper INSTANCE;

    @Override
    public final List<Shop> a(List<? extends Shop> it) {
        // This only casts and returns the same list instance; nothing is copied.
        return (List<Shop>)it;
    }

    static {
        INSTANCE = new ShopListMapper();
    }

    ShopListMapper() {}

}
