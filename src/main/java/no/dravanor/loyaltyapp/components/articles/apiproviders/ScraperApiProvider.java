/*
 * Wires the scraper backend into the articles module: Retrofit generates a ScraperApi that
 * ScraperArticleService adapts to ArticleApi, and request headers come from an ApiKeyInterceptor.
 */
package no.dravanor.loyaltyapp.components.articles.apiproviders;

import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApi;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApiHeaders;
import no.dravanor.loyaltyapp.components.articles.api.scraper.ApiKeyInterceptor;
import no.dravanor.loyaltyapp.components.articles.api.scraper.ScraperArticleService;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleApiModule;

import retrofit2.Retrofit;

import no.dravanor.loyaltyapp.components.articles.api.scraper.ScraperApi;

public class ScraperApiProvider implements ArticleApiModule.ArticleApiProvider {

    @Override
    public ArticleApi createArticleApi(Retrofit retrofit) {
        ScraperApi api = retrofit.create(ScraperApi.class);
        return new ScraperArticleService(api);
    }

    @Override
    public ArticleApiHeaders createApiService(ArticlesConfig config) {
        // The interceptor is built from the config's base URL alone; no session store is involved,
        // unlike the loyalty provider.
        return new ApiKeyInterceptor(config.getBaseUrl());
    }
}
