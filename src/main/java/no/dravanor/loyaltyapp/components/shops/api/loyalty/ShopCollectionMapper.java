/*
 * Singleton RxJava Function that turns a ShopCollectionRRO response into a new ArrayList of its
 * items typed as Shop.
 */
package no.dravanor.loyaltyapp.components.shops.api.loyalty;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.api.loyalty.rro.ShopCollectionRRO;

final class ShopCollectionMapper<T, R> implements Function<ShopCollectionRRO, ArrayList<Shop>> {
    public static final ShopCollectionMapper INSTANCE = new ShopCollectionMapper();

    @Override
    public final ArrayList<Shop> apply(ShopCollectionRRO it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The copy means later changes to the list do not reach the response object. getItems must
        // be non-null, because the ArrayList copy constructor throws NullPointerException on null.
        return new ArrayList<Shop>((Collection<? extends Shop>)it.getItems());
    }
}
