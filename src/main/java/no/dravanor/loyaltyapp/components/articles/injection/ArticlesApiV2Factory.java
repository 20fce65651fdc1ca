/*
 * Provides LanguageHeaderInterceptor by passing the current ArticlesConfig to
 * ArticleApiModule.createArticleApiModule and rejecting a null result. It is built like
 * ArticlesApiFactory but calls a different module method, so one ArticleApiModule can back both
 * types.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.api.LanguageHeaderInterceptor;

public final class ArticlesApiV2Factory implements Factory {
    private static final boolean $assertionsOff;
    /**
     * Only createArticleApiModule is called on this module.
     */
    private final ArticleApiModule component;
    private final Provider<ArticlesConfig> componentProvider;

    public ArticlesApiV2Factory(final ArticleApiModule component, final Provider<ArticlesConfig> componentProvider) {
        super();
        if (!ArticlesApiV2Factory.$assertionsOff && component == null) {
            throw new AssertionError();
        }
        this.component = component;
        if (!ArticlesApiV2Factory.$assertionsOff && componentProvider == null) {
            throw new AssertionError();
        }
        this.componentProvider = componentProvider;
    }

    public static Factory<LanguageHeaderInterceptor> create(
            final ArticleApiModule component, final Provider<ArticlesConfig> componentProvider) {
        // Creates a new factory per call; neither the module nor the provider is used yet.
        return new ArticlesApiV2Factory(component, componentProvider);
    }

    @Override
    public Object get() {
        return provideArticlesApiV2();
    }

    /**
     * The config is resolved on each call and passed in directly. A null interceptor raises
     * NullPointerException with Dagger's message.
     */
    public LanguageHeaderInterceptor provideArticlesApiV2() {
        return Preconditions.checkNotNull(this.component.createArticleApiModule(this.componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        $assertionsOff = true;
    }
}
