package no.dravanor.loyaltyapp.components.analytics.api;

/**
 * Events of the article screens. dispose() is called when an article screen stops.
 */
public interface ArticleEvents {

    void dispose();
}
