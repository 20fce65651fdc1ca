package no.dravanor.loyaltyapp.components.networking2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A response body that lists its results under "items".
 */
public class ItemsResponse<T> {

    @Expose
    @SerializedName("items")
    private List<T> items;

    public List<T> getItems() {
        return items;
    }
}
