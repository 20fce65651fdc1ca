package no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty;

import e.aa;
import e.ac;
import e.u;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import no.dravanor.loyaltyapp.components.articles.api.ArticleApiHeaders;

/**
 * Adds the "X-Api-Key" header to every request that passes through intercept.
 */
public class LoyaltyApiKeyInterceptor implements ArticleApiHeaders {

    private final String apiKey;

    public LoyaltyApiKeyInterceptor(final String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Empty, because the key is attached by intercept rather than listed here.
        return Collections.emptyMap();
    }

    @Override
    public ac intercept(final u.a_2 chain) throws IOException {
        final aa original = chain.a();
        return chain.a(original.e()
                .b("X-Api-Key", this.apiKey).a());
    }
}
