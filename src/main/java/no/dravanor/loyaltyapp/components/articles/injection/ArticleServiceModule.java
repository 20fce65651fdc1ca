/*
 * Builds the ArticleApiClient from a NetworkClient, ArticleApi and ArticlesConfig, creating a new
 * client on every call with no caching. ArticleServiceFactory is the caller that feeds it these
 * values from its providers.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApi;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApiClient;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

public class ArticleServiceModule {
    public ArticleApiClient createArticleService(final NetworkClient networkClient,
                                                 final ArticleApi articleApi,
                                                 final ArticlesConfig config) {
        return new ArticleApiClient(networkClient, articleApi, config);
    }
}
