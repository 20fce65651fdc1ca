package no.dravanor.loyaltyapp.components.app_linking.api;

import android.net.Uri;

/**
 * Turns an app link into the action that opens what the link names.
 */
public interface AppLinkHandler<T extends Runnable> {

    /**
     * The action for this link, or null when this handler does not take the link.
     */
    T resolve(Uri uri);
}
