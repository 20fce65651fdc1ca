/*
 * Function that ShopRepository.getShop uses to widen a List<? extends Shop> to the List<Shop> that
 * flattenAsObservable expects.
 */
package no.dravanor.loyaltyapp.components.shops.api;

import java.util.List;

final class ShopListMapper implements io.reactivex.functions.Function<List<? extends Shop>, List<Shop>> {

    public static final ShopListMapper INSTANCE;

    @Override
    public final List<Shop> apply(List<? extends Shop> it) {
        // No copy is made, so the result is the same list instance that was passed in.
        return (List<Shop>)it;
    }

    static {
        INSTANCE = new ShopListMapper();
    }

    ShopListMapper() {}

}
