/*
 * Read-only view of one shop's details plus a settable favourite flag; getId is the key that
 * ShopRepository.getShop matches on.
 */
package no.dravanor.loyaltyapp.components.shops.api;

import java.util.List;

public interface Shop {

    String getId();

    String getName();

    String getAddress();

    String getZipCode();

    String getCity();

    String getContactNumber();

    String getEmail();

    String getUrl();

    String getOpeningHours();

    List<ShopOpeningHours> getOpeningHoursArray();

    List<String> getCategories();

    /**
     * Boxed Boolean, so callers must handle null as well as true and false.
     */
    Boolean isFavourite();

    void setFavourite(Boolean favourite);

    String getShopPositionString();

    ShopImage getImage();

}
