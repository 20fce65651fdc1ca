/*
 * Provides ArticleApiHeaders by calling createApiService on an ArticleApiModule with the
 * ArticlesConfig resolved from componentProvider. The result is checked for null and then
 * returned. The module instance is fixed at construction, while the config is fetched again on
 * every get().
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApiHeaders;

public final class ArticlesApiFactory implements Factory {
    private static final boolean $assertionsOff;
    /**
     * Holds an ArticleApiModule rather than ArticlesModule; createApiService is the only method
     * used on it.
     */
    private final ArticleApiModule component;
    private final Provider<ArticlesConfig> componentProvider;

    public ArticlesApiFactory(final ArticleApiModule component, final Provider<ArticlesConfig> componentProvider) {
        super();
        if (!ArticlesApiFactory.$assertionsOff && component == null) {
            throw new AssertionError();
        }
        this.component = component;
        if (!ArticlesApiFactory.$assertionsOff && componentProvider == null) {
            throw new AssertionError();
        }
        this.componentProvider = componentProvider;
    }

    public static Factory<ArticleApiHeaders> create(
            final ArticleApiModule component, final Provider<ArticlesConfig> componentProvider) {
        // Creates a new factory per call and resolves nothing.
        return new ArticlesApiFactory(component, componentProvider);
    }

    @Override
    public Object get() {
        return provideArticlesApi();
    }

    /**
     * A null from createApiService is turned into a NullPointerException rather than handed to the
     * caller.
     */
    public ArticleApiHeaders provideArticlesApi() {
        return Preconditions.checkNotNull(this.component.createApiService(this.componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        $assertionsOff = true;
    }
}
