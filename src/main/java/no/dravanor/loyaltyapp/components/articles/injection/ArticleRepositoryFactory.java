/*
 * Produces ArticleWebLoader instances for injection through
 * ArticlesModule.provideArticleRepository. It holds five providers: config, RemoteIntentLoader,
 * ArticleApiHeaders, LanguageHeaderInterceptor and Context. Each call resolves all five in that
 * order. The module then builds a new ArticleWebLoader from the config's base URL, the three
 * resolved collaborators, a freshly created PdfViewerUrlResolver and the context. A null module
 * result raises NullPointerException.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApiHeaders;
import no.dravanor.loyaltyapp.components.articles.api.LanguageHeaderInterceptor;
import no.dravanor.loyaltyapp.components.articles.article.ArticleWebLoader;
import no.dravanor.loyaltyapp.components.articles.article.RemoteIntentLoader;

public final class ArticleRepositoryFactory implements Factory {
    private static final boolean $assertionsOff;
    private final ArticlesModule module;
    /**
     * Only getBaseUrl() of this config reaches the loader; the config object itself is not passed
     * on.
     */
    private final Provider<ArticlesConfig> componentProvider;
    private final Provider<RemoteIntentLoader> storeProvider;
    private final Provider<ArticleApiHeaders> apiProvider;
    /**
     * Feeds the module's client2 parameter, the fourth constructor argument of the loader.
     */
    private final Provider<LanguageHeaderInterceptor> apiV2Provider;
    /**
     * The module takes this value as a parameter that shadows its own context field, so the
     * graph's Context is what the loader receives.
     */
    private final Provider<Context> contextProvider;

    public ArticleRepositoryFactory(
            final ArticlesModule module,
            final Provider<ArticlesConfig> componentProvider,
            final Provider<RemoteIntentLoader> storeProvider,
            final Provider<ArticleApiHeaders> apiProvider,
            final Provider<LanguageHeaderInterceptor> apiV2Provider,
            final Provider<Context> contextProvider
    ) {
        super();
        if (!ArticleRepositoryFactory.$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!ArticleRepositoryFactory.$assertionsOff && componentProvider == null) {
            throw new AssertionError();
        }
        this.componentProvider = componentProvider;
        if (!ArticleRepositoryFactory.$assertionsOff && storeProvider == null) {
            throw new AssertionError();
        }
        this.storeProvider = storeProvider;
        if (!ArticleRepositoryFactory.$assertionsOff && apiProvider == null) {
            throw new AssertionError();
        }
        this.apiProvider = apiProvider;
        if (!ArticleRepositoryFactory.$assertionsOff && apiV2Provider == null) {
            throw new AssertionError();
        }
        this.apiV2Provider = apiV2Provider;
        if (!ArticleRepositoryFactory.$assertionsOff && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
    }

    /**
     * Parameters are positional and are forwarded in the constructor's order. Swapping them breaks
     * the mapping of providers to fields.
     */
    public static Factory<ArticleWebLoader> create(
            final ArticlesModule module,
            final Provider<ArticlesConfig> componentProvider,
            final Provider<RemoteIntentLoader> storeProvider,
            final Provider<ArticleApiHeaders> apiProvider,
            final Provider<LanguageHeaderInterceptor> apiV2Provider,
            final Provider<Context> contextProvider
    ) {
        return new ArticleRepositoryFactory(module, componentProvider, storeProvider, apiProvider, apiV2Provider,
                contextProvider);
    }

    /**
     * Raw Factory entry point; it delegates to provideArticleRepository and adds nothing.
     */
    @Override
    public Object get() {
        return provideArticleRepository();
    }

    /**
     * Resolution order is config, store, headers, interceptor, context. A provider that throws
     * stops the build before the later providers are asked.
     */
    public ArticleWebLoader provideArticleRepository() {
        return Preconditions.checkNotNull(this.module.provideArticleRepository(this.componentProvider.get(), this.storeProvider.get(),
                this.apiProvider.get(), this.apiV2Provider.get(), this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        $assertionsOff = true;
    }
}
