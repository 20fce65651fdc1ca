package no.dravanor.loyaltyapp.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start as a test follows it: the launcher opens the home page and then what a link names.
 */
public final class Launch {
    private Launch() {
    }

    /**
     * Starts the launcher with the app link (null: a plain start) and hands back the intent of the
     * first screen of this type it opened; the ones opened before it are passed over.
     */
    public static Intent opened(String link, Class<?> screen) {
        Robolectric.buildActivity(LauncherActivity.class, link == null ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!screen.getName().equals(next.getComponent().getClassName()));
        return next;
    }
}
