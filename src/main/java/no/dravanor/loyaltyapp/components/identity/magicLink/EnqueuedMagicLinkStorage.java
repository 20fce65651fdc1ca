package no.dravanor.loyaltyapp.components.identity.magicLink;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the e-mail address a login link was last sent to, in private shared preferences, so the
 * link can log in when it is opened, even after the app was closed.
 */
public class EnqueuedMagicLinkStorage {
    private static final String KEY_EMAIL = "email";

    private final SharedPreferences preferences;

    public EnqueuedMagicLinkStorage(Context context) {
        preferences = context.getSharedPreferences("no.dravanor.loyaltyapp.components.identity.magic_link", Context.MODE_PRIVATE);
    }

    public void store(String email) {
        preferences.edit().putString(KEY_EMAIL, email).apply();
    }

    /**
     * Null when no link is on its way.
     */
    public String get() {
        return preferences.getString(KEY_EMAIL, null);
    }

    public void clear() {
        preferences.edit().remove(KEY_EMAIL).apply();
    }
}
