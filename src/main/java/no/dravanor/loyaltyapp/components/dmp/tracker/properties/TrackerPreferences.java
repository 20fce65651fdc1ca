package no.dravanor.loyaltyapp.components.dmp.tracker.properties;

import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The tracker's own settings: the id of this installation, made on first use and kept, that
 * every event carries.
 */
public class TrackerPreferences {

    private final SharedPreferences preferences;

    public TrackerPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getInstallationId() {
        String id = preferences.getString("installation_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("installation_id", id).apply();
        }
        return id;
    }
}
