package no.dravanor.loyaltyapp.components.analytics.api;

import android.net.Uri;

/**
 * Events of app links: a link the app was opened with.
 */
public interface LinkEvents {

    void linkOpened(Uri link);
}
