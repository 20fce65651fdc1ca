/*
 * Adds the API key to every request sent through the OkHttp client it is installed on.
 */
package no.dravanor.loyaltyapp.components.opening_hours.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The legacy opening hours backend takes the API key as query parameter api_key.
 */
public class LegacyScrapperInterceptor implements Interceptor {

    private final String apiKey;

    public LegacyScrapperInterceptor(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The URL is rebuilt with api_key appended to any existing query, e.g.
        // .../opening-hours/mall becomes .../opening-hours/mall?api_key=KEY, while the method,
        // headers and body are kept.
        return chain.proceed(request.newBuilder()
                .url(request.url().newBuilder().addQueryParameter("api_key", apiKey).build())
                .build());
    }
}
