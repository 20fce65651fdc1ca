package no.dravanor.loyaltyapp.components.opening_hours.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The hours of one day or group of days, e.g. "Monday–Friday": "10–21"; "closed" when closed.
 */
public class OpeningHoursRRO {
    @SerializedName("days")
    @Expose
    private String days;
    @SerializedName("hours")
    @Expose
    private String hours;

    public String getDays() {
        return days;
    }

    public String getHours() {
        return hours;
    }

    public boolean isClosed() {
        return "closed".equals(hours);
    }
}
