/*
 * OkHttp interceptor that adds the configured key to every outgoing request as the "api_key" query
 * parameter. Because the key travels in the URL, it reports no extra headers.
 */
package no.dravanor.loyaltyapp.components.articles.api.scraper;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import no.dravanor.loyaltyapp.components.articles.api.ArticleApiHeaders;

public class ApiKeyInterceptor implements ArticleApiHeaders {
    
    private final String apiKey;
    
    public ApiKeyInterceptor(final String apiKey) {
        this.apiKey = apiKey;
    }
    
    @Override
    public Map<String, String> getHeaders() {
        // Empty because the key is carried in the URL by intercept, not in a header.
        return Collections.emptyMap();
    }
    
    @Override
    public Response intercept(final Interceptor.Chain chain) throws IOException {
        // The request is rebuilt with an extended URL. addEncodedQueryParameter inserts the key as
        // already percent-encoded text, so it goes into the URL unchanged.
        final Request original = chain.request();
        
        // Request customization: add the API key as a query parameter
        return chain.proceed(original.newBuilder().url(original.url().newBuilder().addEncodedQueryParameter("api_key", this.apiKey).build()).build());
    }
}
