package no.dravanor.loyaltyapp.components.coupons.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One coupon. The token is the address of its activation web page; a coupon without one is
 * activated with the timer. The use date is null until the coupon is used.
 */
public class Coupon {
    @Expose @SerializedName("offerId") private String couponId;
    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("description") private String description;
    @Expose @SerializedName("token") private String token;
    @Expose @SerializedName("active") private Boolean active;
    @Expose @SerializedName("used_date") private Date useDate;

    public String couponId() {
        return couponId;
    }

    public String title() {
        return title;
    }

    public String description() {
        return description;
    }

    public String token() {
        return token;
    }

    public boolean isActive() {
        return Boolean.TRUE.equals(active);
    }

    public Date useDate() {
        return useDate;
    }

    /**
     * The moment the coupon was activated, which is its use date.
     */
    public Date activationTime() {
        return useDate;
    }

    public void setUseDate(Date useDate) {
        this.useDate = useDate;
    }
}
