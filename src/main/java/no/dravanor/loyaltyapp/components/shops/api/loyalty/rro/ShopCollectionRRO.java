/*
 * Gson fills the one field from the response's "items" array, turning each element into a ShopRRO;
 * getItems returns null when the key is absent.
 */
package no.dravanor.loyaltyapp.components.shops.api.loyalty.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of GET /mobile/stores: the mall's shops.
 */
public class ShopCollectionRRO {
    @SerializedName("items")
    @Expose
    private List<ShopRRO> items;

    public List<ShopRRO> getItems() {
        return items;
    }
}
