/*
 * Gson-mapped single article from the loyalty feed, holding raw event dates as strings and turning
 * them into display text on request. Dates arrive in the "yyyy-MM-dd HH:mm:ss" shape parsed by
 * dateFromAPI. The plain getters cut off the seconds, and the formatted getters re-render the date
 * in a pattern the caller supplies. Lead isn't part of this feed.
 */
package no.dravanor.loyaltyapp.components.articles.api.loyalty.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.networking2.model.RemoteImage;

public class ArticleRRO implements Article {

    @Expose
    @SerializedName(value = "eventEndDate")
    private String eventEndDate;
    @Expose
    @SerializedName(value = "eventStartDate")
    private String eventStartDate;
    @Expose
    @SerializedName(value = "id")
    private String id;
    /**
     * The image arrives under the JSON key "thumbnail", not a key matching the field name.
     */
    @Expose
    @SerializedName(value = "thumbnail")
    private RemoteImage listImage;
    @Expose
    @SerializedName(value = "place")
    private String place;
    @Expose
    @SerializedName(value = "time")
    private String time;
    @Expose
    @SerializedName(value = "title")
    private String title;
    @Expose
    @SerializedName(value = "url")
    private String url;

    /**
     * Parser for the raw event date strings, shared by both formatted getters of this instance.
     */
    private final SimpleDateFormat dateFromAPI = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public String getEndDate() {
        // Drops the last three characters, so a value shaped "yyyy-MM-dd HH:mm:ss" becomes
        // "yyyy-MM-dd HH:mm". A string shorter than three characters makes substring throw.
        if (eventEndDate != null)
            return eventEndDate.substring(0, eventEndDate.length()-3);
        return null;
    }

    @Override
    public String getEndDateFormatted(String format) {
        // Gives three outcomes: null when there is no end date, the re-formatted date when parsing
        // succeeds, or an empty string after the stack trace is printed when parsing fails.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        if (eventEndDate != null) {
            try {
                return sdf.format(dateFromAPI.parse(eventEndDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else{
            return null;
        }
        return "";
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getLead() {
        // This feed has no lead field, so this always returns null.
        return null;
    }

    @Override
    public RemoteImage getListImage() {
        return listImage;
    }

    @Override
    public String getPlace() {
        return place;
    }

    @Override
    public String getStartDate() {
        // Same trimming as getEndDate: the final ":ss" part is removed, and a null date gives
        // null.
        if (eventStartDate != null)
            return eventStartDate.substring(0, eventStartDate.length()-3);
        return null;
    }

    @Override
    public String getStartDateFormatted(String format) {
        // Mirrors getEndDateFormatted: null for a missing date, the caller's format on success,
        // and "" when the raw string doesn't parse.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        if (eventStartDate != null) {
            try {
                return sdf.format(dateFromAPI.parse(eventStartDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else{
            return null;
        }
        return "";
    }

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
