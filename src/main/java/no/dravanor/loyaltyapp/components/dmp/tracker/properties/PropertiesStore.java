/*
 * Keeps a property map in memory and persists it as JSON under the properties key of
 * SharedPreferences. The map loads lazily, save merges into it and rewrites the whole JSON, and
 * clear empties both.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.properties;

import android.content.SharedPreferences;

import java.util.HashMap;

public class PropertiesStore {

    private final SharedPreferences preferences;
    private final JsonConverter jsonConverter;

    private HashMap<String, Object> cachedProperties;

    public PropertiesStore(SharedPreferences preferences, JsonConverter jsonConverter) {
        this.preferences = preferences;
        this.jsonConverter = jsonConverter;
    }

    public void clear() {
        this.cachedProperties = new HashMap<>();
        final SharedPreferences.Editor editor = preferences.edit();
        editor.remove("properties");
        editor.apply();
    }

    public void save(HashMap<String, Object> properties) {
        this.cachedProperties = getProperties();
        // Merges rather than replaces: stored keys stay unless the new map has the same key, in
        // which case the new value wins.
        this.cachedProperties.putAll(properties);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("properties", jsonConverter.toJson(cachedProperties));
        editor.apply();
    }

    public HashMap<String, Object> getProperties() {
        if (cachedProperties == null) {
            String json = preferences.getString("properties", "{}");
            cachedProperties = jsonConverter.fromJson(json);
        }
        // Callers get the cached map itself, so any changes they make are written out by the next
        // save.
        return cachedProperties;
    }
}
