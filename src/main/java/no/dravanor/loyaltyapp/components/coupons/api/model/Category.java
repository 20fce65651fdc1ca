/*
 * Gson model of a single coupon category. Gson fills the fields by reflection from the JSON keys
 * given in @SerializedName, and the fields are only read through the accessors.
 */
package no.dravanor.loyaltyapp.components.coupons.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A coupon category and its coupons.
 */
public class Category {
    @Expose @SerializedName("id") private String id;
    @Expose @SerializedName("name") private String name;
    /**
     * Gson leaves this field null when the key is missing from the JSON; CategoriesView iterates
     * it directly.
     */
    @Expose @SerializedName("coupons") private List<Coupon> coupons;

    public String id() {
        return id;
    }

    public String name() {
        return name;
    }

    public List<Coupon> coupons() {
        return coupons;
    }
}
