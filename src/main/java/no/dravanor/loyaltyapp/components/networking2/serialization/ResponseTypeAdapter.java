package no.dravanor.loyaltyapp.components.networking2.serialization;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Reads an object from under the root key of the JSON object: {"rootKey": {...}}. A deserializer
 * only, so that the RequestTypeAdapter registered for the same class still writes.
 */
public class ResponseTypeAdapter<T> implements JsonDeserializer<T> {

    private static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    private final String rootKey;
    private final Class<T> type;

    public ResponseTypeAdapter(String rootKey, Class<T> type) {
        this.rootKey = rootKey;
        this.type = type;
    }

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return GSON.fromJson(json.getAsJsonObject().get(rootKey), type);
    }
}
