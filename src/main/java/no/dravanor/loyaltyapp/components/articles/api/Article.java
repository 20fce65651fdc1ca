/*
 * Read-only view of one article: its identity, text, link, list image, place and time, and start
 * and end dates, each date also available formatted with a caller-given pattern.
 */
package no.dravanor.loyaltyapp.components.articles.api;

import no.dravanor.loyaltyapp.components.networking2.model.RemoteImage;

public interface Article {

    String getId();

    String getTitle();

    String getLead();

    String getUrl();

    RemoteImage getListImage();

    String getStartDate();

    String getStartDateFormatted(String pattern);

    String getEndDate();

    String getEndDateFormatted(String pattern);

    String getTime();

    String getPlace();

}
