package no.dravanor.loyaltyapp.components.opening_hours.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A shopping mall's name and its opening hours, one entry per day or group of days.
 */
public class ShoppingMallRRO {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("openingHours")
    @Expose
    private List<OpeningHoursRRO> openingHours;

    public String getName() {
        return name;
    }

    public List<OpeningHoursRRO> getOpeningHours() {
        return openingHours;
    }
}
