/*
 * Gson-bound holder for a shop image, filled from the JSON field "url".
 */
package no.dravanor.loyaltyapp.components.shops.api;

public class ShopImage {
    @com.google.gson.annotations.SerializedName(value = "url")
    @com.google.gson.annotations.Expose
    public String url;
}
