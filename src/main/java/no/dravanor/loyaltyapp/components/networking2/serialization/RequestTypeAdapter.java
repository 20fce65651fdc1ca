package no.dravanor.loyaltyapp.components.networking2.serialization;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes an object wrapped in a JSON object under the root key: {"rootKey": {...}}. A serializer
 * only, so that the ResponseTypeAdapter registered for the same class still reads.
 */
public class RequestTypeAdapter<T> implements JsonSerializer<T> {

    private static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    private final String rootKey;
    private final Class<T> type;

    public RequestTypeAdapter(String rootKey, Class<T> type) {
        this.rootKey = rootKey;
        this.type = type;
    }

    @Override
    public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject root = new JsonObject();
        root.add(rootKey, GSON.toJsonTree(src, type));
        return root;
    }
}
