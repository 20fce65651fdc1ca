/*
 * Gson-mapped article whose fields are filled from the JSON keys named in @SerializedName. Most
 * getters return those strings unchanged. The date getters either cut the seconds off the event
 * dates or parse them with the shared dateFromAPI pattern and reformat them into a pattern the
 * caller chooses.
 */
package no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.networking2.model.RemoteImage;

public class ArticleRRO implements Article {

    @Expose
    @SerializedName("eventEndDate")
    private String eventEndDate;

    @Expose
    @SerializedName("eventStartDate")
    private String eventStartDate;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("lead")
    private String lead;

    @Expose
    @SerializedName("list_image")
    private RemoteImage listImage;

    @Expose
    @SerializedName("place")
    private String place;

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * The event date strings are expected in this pattern, and both formatted getters use this one
     * instance to parse them. SimpleDateFormat keeps mutable state while parsing, so calls on the
     * same object from two threads at once can interfere.
     */
    private final SimpleDateFormat dateFromAPI  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public String getEndDate() {
        // Drops the last three characters, the ":ss" part, so a value shaped "yyyy-MM-dd HH:mm:ss"
        // comes back as "yyyy-MM-dd HH:mm".
        if(eventEndDate != null)
            return eventEndDate.substring(0, eventEndDate.length() - 3);
        return null;
    }

    @Override
    public String getEndDateFormatted(String format) {
        // The output pattern is built before the null check, so a malformed format argument throws
        // IllegalArgumentException even when there is no end date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        if(eventEndDate != null) {
            try {
                // The parse must match dateFromAPI exactly, so a value already shortened by
                // getEndDate would fail here.
                Date d = dateFromAPI.parse(eventEndDate);
                return simpleDateFormat.format(d);
            }catch(ParseException pe){
                pe.printStackTrace();
                return "";
            }
        }
        return null;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getLead() {
        return lead;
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
        // Cuts off the last three characters (the seconds part)
        if(eventStartDate != null)
            return eventStartDate.substring(0, eventStartDate.length() - 3);
        return null;
    }

    @Override
    public String getStartDateFormatted(String format) {
        // The output pattern is built first, as in getEndDateFormatted, so a bad pattern throws
        // even without a start date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        if(eventStartDate != null) {
            try {
                Date d = dateFromAPI.parse(eventStartDate);
                return simpleDateFormat.format(d);
            }catch(ParseException pe){
                // A start date that cannot be parsed gives "", and a missing one gives null below.
                pe.printStackTrace();
                return "";
            }
        }
        return null;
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
