package no.dravanor.loyaltyapp.components.articles.api.loyalty.rro;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.networking2.model.RemoteImage;

/**
 * Article parsed from the loyalty payload. Dates arrive as strings in the dateFromAPI pattern, and
 * the image comes from the "thumbnail" key.
 */
public class ArticleRRO implements Article {

    @a_2
    @c_2(a = "eventEndDate")
    private String eventEndDate;
    @a_2
    @c_2(a = "eventStartDate")
    private String eventStartDate;
    @a_2
    @c_2(a = "id")
    private String id;
    @a_2
    @c_2(a = "thumbnail")
    private RemoteImage listImage;
    @a_2
    @c_2(a = "place")
    private String place;
    @a_2
    @c_2(a = "time")
    private String time;
    @a_2
    @c_2(a = "title")
    private String title;
    @a_2
    @c_2(a = "url")
    private String url;

    private final SimpleDateFormat dateFromAPI = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public String getEndDate() {
        // Drops the last three characters, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd HH:mm". A
        // value shorter than three characters throws.
        if (eventEndDate != null)
            return eventEndDate.substring(0, eventEndDate.length()-3);
        return null;
    }

    @Override
    public String getEndDateFormatted(String format) {
        // Built before the null check, so an invalid pattern throws even when no end date is set.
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
        // Reached only when parsing failed. Null means no date; the empty string means an
        // unreadable one.
        return "";
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getLead() {
        // This payload has no lead field, so the lead is always null.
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
        // Same trimming and length rule as getEndDate.
        if (eventStartDate != null)
            return eventStartDate.substring(0, eventStartDate.length()-3);
        return null;
    }

    @Override
    public String getStartDateFormatted(String format) {
        // Same rules as getEndDateFormatted.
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
