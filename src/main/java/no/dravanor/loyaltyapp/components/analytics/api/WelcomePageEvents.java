package no.dravanor.loyaltyapp.components.analytics.api;

/**
 * Events of the welcome pages: a page shown, counted from 1.
 */
public interface WelcomePageEvents {

    void pageViewed(int page);
}
