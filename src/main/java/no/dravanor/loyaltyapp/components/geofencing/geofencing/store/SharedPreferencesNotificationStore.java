/*
 * Persists the fired-notification history as one Gson-serialized JSON string under a fixed key in
 * private SharedPreferences. Each save loads the whole history, appends the new record and writes
 * everything back, so the stored list grows with every notification.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public final class SharedPreferencesNotificationStore implements NotificationStore {
    private final Context context;
    private final String preferencesName;
    private final String storageKey;

    public SharedPreferencesNotificationStore(Context context) {
        this.context = context;
        preferencesName = "no.dravanor.loyaltyapp.components.geofences.notification";
        storageKey = "cached_notifications";
    }

    private final SharedPreferences preferences() {
        return context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    @Override
    public NotificationsFired load() {
        // The null default tells "never saved" apart from stored data; in that case an empty
        // history is returned.
        String json = preferences().getString(storageKey, null);
        if (json != null) {
            return new Gson().fromJson(json, NotificationsFired.class);
        }
        return new NotificationsFired();
    }

    @Override
    public void save(NotificationModel notification) {
        NotificationsFired fired = load();
        fired.getNotifications().add(notification);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following load already sees the new record.
        preferences().edit().putString(storageKey, new Gson().toJson(fired)).apply();
    }
}
