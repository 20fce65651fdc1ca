/*
 * Provides RemoteIntentLoader for injection. Each get() resolves an OkHttpClient and an
 * ArticleMapper from the stored providers and passes them to ArticlesModule.provideArticleStore,
 * which builds a new RemoteIntentLoader around them. Whether loaders share a client or mapper
 * depends on what those providers return.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.article.ArticleMapper;
import no.dravanor.loyaltyapp.components.articles.article.RemoteIntentLoader;

public final class ArticleStoreFactory implements Factory {
    private static final boolean $assertionsOff;
    private final ArticlesModule module;
    /**
     * The OkHttpClient is taken straight from the graph, not from ArticlesConfig.
     */
    private final Provider<okhttp3.OkHttpClient> baseProvider;
    private final Provider<ArticleMapper> mapperProvider;

    public ArticleStoreFactory(
            final ArticlesModule module,
            final Provider<okhttp3.OkHttpClient> baseProvider,
            final Provider<ArticleMapper> mapperProvider
    ) {
        super();
        if (!ArticleStoreFactory.$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!ArticleStoreFactory.$assertionsOff && baseProvider == null) {
            throw new AssertionError();
        }
        this.baseProvider = baseProvider;
        if (!ArticleStoreFactory.$assertionsOff && mapperProvider == null) {
            throw new AssertionError();
        }
        this.mapperProvider = mapperProvider;
    }

    /**
     * Forwards to the constructor unchanged; no client or mapper is created at this point.
     */
    public static Factory<RemoteIntentLoader> create(
            final ArticlesModule module,
            final Provider<okhttp3.OkHttpClient> baseProvider,
            final Provider<ArticleMapper> mapperProvider
    ) {
        return new ArticleStoreFactory(module, baseProvider, mapperProvider);
    }

    @Override
    public Object get() {
        return provideArticleStore();
    }

    /**
     * The client is resolved before the mapper. A null loader from the module raises
     * NullPointerException with Dagger's message.
     */
    public RemoteIntentLoader provideArticleStore() {
        return Preconditions.checkNotNull(this.module.provideArticleStore(this.baseProvider.get(), this.mapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        $assertionsOff = true;
    }
}
