/*
 * A Gson-bound shop that serves the Shop interface straight from its fields, so the list filter
 * and the click dialog read the backend's values as they arrived. Any key missing from the JSON
 * leaves its field null, and after parsing only setFavourite changes a field.
 */
package no.dravanor.loyaltyapp.components.shops.api.loyalty.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.api.ShopImage;
import no.dravanor.loyaltyapp.components.shops.api.ShopOpeningHours;

/**
 * One shop of GET /mobile/stores. "favourite" is the calling member's mark; "position" is where
 * in the mall the shop is, e.g. "1st floor".
 */
public class ShopRRO implements Shop {
    @SerializedName("id") @Expose private String id;
    @SerializedName("name") @Expose private String name;
    @SerializedName("address") @Expose private String address;
    @SerializedName("zipCode") @Expose private String zipCode;
    @SerializedName("city") @Expose private String city;
    /**
     * The JSON key "phone" lands here; ShopClickHandler formats it for the call button's label but
     * dials it unformatted.
     */
    @SerializedName("phone") @Expose private String contactNumber;
    @SerializedName("email") @Expose private String email;
    @SerializedName("url") @Expose private String url;
    /**
     * When this text is non-null and the list shows opening hours, the click dialog shows it
     * instead of the by-day list.
     */
    @SerializedName("openingHours") @Expose private String openingHours;
    @SerializedName("openingHoursByDay") @Expose private List<ShopOpeningHours> openingHoursArray;
    @SerializedName("categories") @Expose private List<String> categories;
    /**
     * A Boolean, so an absent key stays null; the favourites-only filter keeps only Boolean.TRUE,
     * so null counts as not a favourite.
     */
    @SerializedName("favourite") @Expose private Boolean favourite;
    @SerializedName("position") @Expose private String shopPositionString;
    @SerializedName("image") @Expose private ShopImage image;

    @Override public String getId() { return id; }
    @Override public String getName() { return name; }
    @Override public String getAddress() { return address; }
    @Override public String getZipCode() { return zipCode; }
    @Override public String getCity() { return city; }
    @Override public String getContactNumber() { return contactNumber; }
    @Override public String getEmail() { return email; }
    @Override public String getUrl() { return url; }
    @Override public String getOpeningHours() { return openingHours; }
    @Override public List<ShopOpeningHours> getOpeningHoursArray() { return openingHoursArray; }
    @Override public List<String> getCategories() { return categories; }
    @Override public Boolean isFavourite() { return favourite; }
    /**
     * Changes this parsed object in place, so every list that holds this same instance sees the
     * new mark.
     */
    @Override public void setFavourite(Boolean favourite) { this.favourite = favourite; }
    @Override public String getShopPositionString() { return shopPositionString; }
    @Override public ShopImage getImage() { return image; }
}
