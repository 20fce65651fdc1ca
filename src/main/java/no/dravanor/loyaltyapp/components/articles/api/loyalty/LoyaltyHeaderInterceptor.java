/*
 * Adds an X-Api-Key header to every request and, when a session exists, a bearer Authorization
 * header; the map is rebuilt per request, so a new access token is used without re-creating the
 * interceptor.
 */
package no.dravanor.loyaltyapp.components.articles.api.loyalty;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import no.dravanor.loyaltyapp.components.articles.api.ArticleApiHeaders;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

public class LoyaltyHeaderInterceptor implements ArticleApiHeaders {

    String authHeaderName = "Authorization";
    String authFormat = "Bearer %s";

    private final String apiKey;
    private final SessionProvider session;

    public LoyaltyHeaderInterceptor(String apiKey, SessionProvider session) {
        this.apiKey = apiKey;
        this.session = session;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Api-Key", apiKey);
        // With no session only the key header is sent; with one, the format turns a token abc into
        // Bearer abc.
        if (session.getSession() != null) {
            String token = session.getSession().getAccessToken();
            String auth = String.format(authFormat, token);
            headers.put(authHeaderName, auth);
        }
        return headers;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // addHeader appends, so headers already on the request are kept rather than replaced.
        for (Map.Entry<String, String> entry : getHeaders().entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        return chain.proceed(builder.build());
    }
}
