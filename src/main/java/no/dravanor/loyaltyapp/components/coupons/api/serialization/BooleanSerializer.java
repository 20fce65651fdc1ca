/*
 * Gson serializer that writes each Boolean as a JSON number rather than true or false.
 */
package no.dravanor.loyaltyapp.components.coupons.api.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes a boolean as the coupons service reads it: 1 or 0.
 */
public class BooleanSerializer implements JsonSerializer<Boolean> {

    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        // true becomes 1 and false becomes 0, which BooleanDeserializer's number branch reads back
        // as the same value.
        return new JsonPrimitive(src ? 1 : 0);
    }
}
