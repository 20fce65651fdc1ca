package no.dravanor.loyaltyapp.components.shops.api.loyalty;

import d.d.b.h_2;

import e.aa;
import e.ac;
import e.u;

import java.io.IOException;

import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;

public final class AuthHeaderInterceptor implements u {

    private final ShopsConfig config;

    // Adds the API key and, when a token is available, the bearer authorization header.
    @Override
    public ac intercept(u.a_2 chain) throws IOException {
        h_2.b(chain, "chain");
        aa.a_2 request = chain.a().e();
        // The API key value comes from config.getTitle().
        request.b("X-Api-Key", this.config.getTitle());
        AuthToken token = this.config.getAuthProvider().getToken();
        if (token != null) {
            request.b("Authorization", "Bearer " + token.getAccessToken());
        }

        ac response = chain.a(request.a());
        h_2.a(response, "chain.proceed(request.build())");
        return response;
    }

    public AuthHeaderInterceptor(ShopsConfig config) {
        h_2.b(config, "config");
        this.config = config;
    }
}
