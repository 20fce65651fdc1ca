package no.dravanor.loyaltyapp.components.app_linking.api;

import android.content.Intent;

/**
 * Told of an intent the app was opened with.
 */
public interface AppLinkingDelegate {

    void handleDeepLink(Intent launchIntent);
}
