/*
 * Wires ScraperLoyaltyApi into the articles module: Retrofit generates the service,
 * LoyaltyArticleService adapts it to ArticleApi, and LoyaltyApiKeyInterceptor supplies the request
 * headers.
 */
package no.dravanor.loyaltyapp.components.articles.apiproviders;

import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApi;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApiHeaders;
import no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty.LoyaltyApiKeyInterceptor;
import no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty.LoyaltyArticleService;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleApiModule;

import retrofit2.Retrofit;

import no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty.ScraperLoyaltyApi;

public class ScraperLoyaltyApiProvider implements ArticleApiModule.ArticleApiProvider {

    @Override
    public ArticleApi createArticleApi(Retrofit retrofit) {
        ScraperLoyaltyApi api = retrofit.create(ScraperLoyaltyApi.class);
        return new LoyaltyArticleService(api);
    }

    @Override
    public ArticleApiHeaders createApiService(ArticlesConfig config) {
        // As in the scraper provider, only the config's base URL goes to the interceptor and no
        // session is read.
        return new LoyaltyApiKeyInterceptor(config.getBaseUrl());
    }
}
