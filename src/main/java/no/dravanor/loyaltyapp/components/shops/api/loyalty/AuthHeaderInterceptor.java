/*
 * OkHttp interceptor that stamps every request with an API key taken from ShopsConfig.getTitle.
 * When the config's auth provider has a token, it also adds a bearer Authorization header. The
 * token is looked up per request, so a newly stored token is used on the next call.
 */
package no.dravanor.loyaltyapp.components.shops.api.loyalty;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;

public final class AuthHeaderInterceptor implements Interceptor {

    private final ShopsConfig config;

    // Adds the API key and, when a token is available, the bearer authorization header.
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request.Builder request = chain.request().newBuilder();
        // The config title is the value sent as the API key.
        request.addHeader("X-Api-Key", this.config.getTitle());
        AuthToken token = this.config.getAuthProvider().getToken();
        if (token != null) {
            // For example, access token "abc" gives "Authorization: Bearer abc"; when the token is
            // null, the request goes out without this header.
            request.addHeader("Authorization", "Bearer " + token.getAccessToken());
        }

        Response response = chain.proceed(request.build());
        Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(request.build())");
        return response;
    }

    public AuthHeaderInterceptor(ShopsConfig config) {
        Intrinsics.checkParameterIsNotNull(config, "config");
        this.config = config;
    }
}
