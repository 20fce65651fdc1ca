package no.dravanor.loyaltyapp.components.app_linking.api;

import android.net.Uri;

/**
 * Says whether a link is one of the app's own app links.
 */
public interface AppLinkValidator {

    boolean isValid(Uri uri);
}
