package no.dravanor.loyaltyapp.components.analytics.api;

/**
 * Events of the app's web screens: a page opened under its screen name, and closed.
 */
public interface WebpageEvents {

    void openWebpage(String screenName);

    void closeWebpage();
}
