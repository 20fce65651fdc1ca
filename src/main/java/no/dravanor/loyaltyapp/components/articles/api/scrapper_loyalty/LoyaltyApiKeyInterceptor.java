/*
 * OkHttp interceptor that sends the configured key in an "X-Api-Key" header on every outgoing
 * request, leaving the URL unchanged. getHeaders reports nothing extra.
 */
package no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import no.dravanor.loyaltyapp.components.articles.api.ArticleApiHeaders;

public class LoyaltyApiKeyInterceptor implements ArticleApiHeaders {

    private final String apiKey;

    public LoyaltyApiKeyInterceptor(final String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public Response intercept(final Interceptor.Chain chain) throws IOException {
        final Request original = chain.request();
        // addHeader appends rather than replaces, so a request that already carries X-Api-Key ends
        // up with both values.
        return chain.proceed(original.newBuilder()
                .addHeader("X-Api-Key", this.apiKey).build());
    }
}
