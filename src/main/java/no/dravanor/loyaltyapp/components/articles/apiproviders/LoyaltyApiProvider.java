/*
 * Wires the loyalty backend into the articles module: a Retrofit-generated LoyaltyApi wrapped as
 * an ArticleApi, plus a header interceptor built from the module config.
 */
package no.dravanor.loyaltyapp.components.articles.apiproviders;

import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApi;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApiHeaders;
import no.dravanor.loyaltyapp.components.articles.api.loyalty.LoyaltyApi;
import no.dravanor.loyaltyapp.components.articles.api.loyalty.LoyaltyArticleApi;
import no.dravanor.loyaltyapp.components.articles.api.loyalty.LoyaltyHeaderInterceptor;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleApiModule;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

import retrofit2.Retrofit;

public class LoyaltyApiProvider implements ArticleApiModule.ArticleApiProvider {

    @Override
    public ArticleApi createArticleApi(Retrofit retrofit) {
        // The Retrofit instance supplies the host; LoyaltyApi declares only the path.
        LoyaltyApi api = retrofit.create(LoyaltyApi.class);
        return new LoyaltyArticleApi(api);
    }

    @Override
    public ArticleApiHeaders createApiService(ArticlesConfig config) {
        // The config's base URL becomes the interceptor's first constructor argument, and the
        // session store supplies the token for the Authorization header.
        String baseUrl = config.getBaseUrl();
        SessionProvider sessionStore = config.getSessionStore();
        return new LoyaltyHeaderInterceptor(baseUrl, sessionStore);
    }
}
