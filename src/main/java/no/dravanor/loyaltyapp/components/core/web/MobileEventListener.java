/*
 * Receives the event type, article id and slug parsed from WebView link queries.
 */
package no.dravanor.loyaltyapp.components.core.web;

public interface MobileEventListener {
    void onMobileEvent(String mobileEventType, int articleId, String slug);
}
