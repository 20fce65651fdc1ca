package no.dravanor.loyaltyapp.components.opening_hours.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The new opening hours backend takes the API key as header X-Api-Key.
 */
public class NewScrapperInterceptor implements Interceptor {

    private final String apiKey;

    public NewScrapperInterceptor(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().addHeader("X-Api-Key", apiKey).build());
    }
}
