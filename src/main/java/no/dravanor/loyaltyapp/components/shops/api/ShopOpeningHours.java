package no.dravanor.loyaltyapp.components.shops.api;

public class ShopOpeningHours {
    @com.google.a.a.c_2(a = "name")
    @com.google.a.a.a_2
    private String name;
    @com.google.a.a.c_2(a = "hours")
    @com.google.a.a.a_2
    private String hours;

    public String getHours() {
        return hours;
    }

    /**
     * True only for the exact lowercase text "closed", so "Closed" gives false. A null hours value
     * throws NullPointerException.
     */
    public boolean isClosed() {

        return hours.equals("closed");

    }

}
