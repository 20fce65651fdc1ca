package no.dravanor.loyaltyapp.components.analytics.api;

/**
 * Events of the identity screens: a screen shown and a logout.
 */
public interface Analytics {

    void trackScreenView();

    void trackLogout();
}
