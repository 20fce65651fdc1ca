package no.dravanor.loyaltyapp.components.shops.api;

/**
 * Holds only the image url, which callers read through the public field.
 */
public class ShopImage {
    @com.google.a.a.c_2(a = "url")
    @com.google.a.a.a_2
    public String url;
}
