package no.dravanor.loyaltyapp.components.dmp.tracker;

import java.util.HashMap;

/**
 * The parameters of one tracked event; they are sent with it as a JSON object.
 */
public class EventParams {

    final HashMap<String, Object> values = new HashMap<>();

    public EventParams put(String key, Object value) {
        values.put(key, value);
        return this;
    }
}
