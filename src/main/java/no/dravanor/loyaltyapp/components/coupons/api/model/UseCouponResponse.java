package no.dravanor.loyaltyapp.components.coupons.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Body of /offers/useoffer: the date the server recorded the use on.
 */
public class UseCouponResponse {
    @Expose @SerializedName("date") private Date date;

    public Date date() {
        return date;
    }
}
