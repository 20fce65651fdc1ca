/*
 * Converts string-keyed property maps to and from JSON with the injected Gson, for PropertiesStore
 * to persist.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.properties;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class JsonConverter {

    private final Gson gson;

    public JsonConverter(Gson gson) {
        this.gson = gson;
    }

    public String toJson(HashMap<String, Object> properties) {
        return gson.toJson(properties);
    }

    @SuppressWarnings("unchecked")
    public HashMap<String, Object> fromJson(String json) {
        // With Object values, Gson reads numbers back as Double, so a stored 3 comes back as 3.0.
        return gson.fromJson(json, new TypeToken<HashMap<String, Object>>(){}.getType());
    }
}
