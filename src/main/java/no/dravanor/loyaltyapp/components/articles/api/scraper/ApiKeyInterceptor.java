package no.dravanor.loyaltyapp.components.articles.api.scraper;

import e.aa;
import e.ac;
import e.u;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import no.dravanor.loyaltyapp.components.articles.api.ArticleApiHeaders;

/**
 * Sends no extra headers; the key reaches the server only through intercept, on every request that
 * passes through it.
 */
public class ApiKeyInterceptor implements ArticleApiHeaders {
    
    private final String apiKey;
    
    public ApiKeyInterceptor(final String apiKey) {
        this.apiKey = apiKey;
    }
    
    @Override
    public Map<String, String> getHeaders() {
        // Empty, because the key is sent as a query parameter rather than a header.
        return Collections.emptyMap();
    }
    
    @Override
    public ac intercept(final u.a_2 chain) throws IOException {
        final aa original = chain.a();
        
        // Request customization: add the API key as a query parameter
        return chain.a(original.e().a(original.a().o().b("api_key", this.apiKey).c()).a());
    }
}
