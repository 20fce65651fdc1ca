package no.dravanor.loyaltyapp.components.articles.injection;

import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApi;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApiHeaders;
import no.dravanor.loyaltyapp.components.articles.api.LanguageHeaderInterceptor;
import retrofit2.Retrofit;

/**
 * A module to construct the ArticleApi and its headers.
 */
public class ArticleApiModule {
    /**
     * Building the API and its headers is left to this caller-supplied provider. A null provider
     * is stored as is and fails on first use.
     */
    private final ArticleApiProvider provider;

    /**
     * An interface to specify that our caller must provide these methods
     */
    public interface ArticleApiProvider {
        /**
         * We need an API header for the API client
         */
        ArticleApiHeaders createApiService(final ArticlesConfig config);

        /**
         * We need an API from Retrofit
         */
        ArticleApi createArticleApi(final Retrofit retrofit);
    }

    /**
     * The module stores the specified provider
     */
    public ArticleApiModule(final ArticleApiProvider provider) {
        this.provider = provider;
    }

    /**
     * Create an ArticleApi to provide to dependants in the graph.
     */
    public ArticleApi createArticleApi(final Retrofit retrofit) {
        // Passes the Retrofit through unchanged; what kind of ArticleApi comes back is up to the
        // provider.
        return provider.createArticleApi(retrofit);
    }

    /**
     * We need an API header to provide to our ArticleService
     */
    public ArticleApiHeaders createApiService(final ArticlesConfig config) {
        return provider.createApiService(config);
    }

    /**
     * Each call returns a new interceptor bound to the given config.
     */
    public LanguageHeaderInterceptor createArticleApiModule(final ArticlesConfig config) {
        return new LanguageHeaderInterceptor(config);
    }
}
