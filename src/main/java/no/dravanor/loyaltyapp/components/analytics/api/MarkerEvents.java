package no.dravanor.loyaltyapp.components.analytics.api;

/**
 * Events that are collected first and sent on flush().
 */
public interface MarkerEvents {

    void flush();
}
