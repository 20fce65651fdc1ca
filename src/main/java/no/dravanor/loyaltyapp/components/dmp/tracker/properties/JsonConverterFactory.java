/*
 * Dagger-style factory that wraps the Gson from the injected provider in a new JsonConverter each
 * time get or createJsonConverter is called.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.properties;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JsonConverterFactory implements Factory<JsonConverter> {
    private final Provider<Gson> gsonProvider;

    public JsonConverterFactory(Provider<Gson> gsonProvider) {
        // This check runs only when Java assertions are enabled. Otherwise a null provider fails
        // later, in createJsonConverter.
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    public static Factory<JsonConverter> create(Provider<Gson> gsonProvider) {
        return new JsonConverterFactory(gsonProvider);
    }

    @Override
    public JsonConverter get() {
        return createJsonConverter();
    }

    public JsonConverter createJsonConverter() {
        return new JsonConverter(gsonProvider.get());
    }
}
