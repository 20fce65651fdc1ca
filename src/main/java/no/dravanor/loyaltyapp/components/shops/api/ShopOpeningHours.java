/*
 * Gson-bound pair of a period name and its hours text, read from the JSON fields "name" and
 * "hours".
 */
package no.dravanor.loyaltyapp.components.shops.api;

public class ShopOpeningHours {
    @com.google.gson.annotations.SerializedName(value = "name")
    @com.google.gson.annotations.Expose
    private String name;
    @com.google.gson.annotations.SerializedName(value = "hours")
    @com.google.gson.annotations.Expose
    private String hours;

    public String getName() {
        return name;
    }

    public String getHours() {
        return hours;
    }

    /**
     * hours must be non-null here, and equals is exact and case-sensitive, so "Closed" or "closed
     * " return false.
     */
    public boolean isClosed() {

        return hours.equals("closed");

    }

}
