package no.dravanor.loyaltyapp.components.coupons.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of /offers/getactive: the categories the user has access to, each with its coupons.
 */
public class ActiveCategoriesResponse {
    @Expose @SerializedName("categories") private List<Category> categories;

    public List<Category> categories() {
        return categories;
    }
}
