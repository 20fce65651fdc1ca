/*
 * Provides the ArticleRepository type. It passes an OkHttpClient from the graph to
 * ArticlesModule.provideCategoriesStore, which builds a new CategoriesStoreImpl over that client,
 * a cache folder named articles and the platform MimeTypeMap singleton. Each get() yields a new
 * store, and a null result raises NullPointerException.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.categories.ArticleRepository;

public final class CategoriesStoreFactory implements Factory {
    private static final boolean $assertionsOff;
    private final ArticlesModule module;
    /**
     * The only dependency. The cache folder and MimeTypeMap come from the module, not from
     * providers.
     */
    private final Provider<okhttp3.OkHttpClient> baseProvider;

    public CategoriesStoreFactory(final ArticlesModule module, final Provider<okhttp3.OkHttpClient> baseProvider) {
        super();
        if (!CategoriesStoreFactory.$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!CategoriesStoreFactory.$assertionsOff && baseProvider == null) {
            throw new AssertionError();
        }
        this.baseProvider = baseProvider;
    }

    /**
     * Creates a new factory per call without resolving the client.
     */
    public static Factory<ArticleRepository> create(final ArticlesModule module, final Provider<okhttp3.OkHttpClient> baseProvider) {
        return new CategoriesStoreFactory(module, baseProvider);
    }

    @Override
    public Object get() {
        return provideCategoriesStore();
    }

    /**
     * The client is resolved on every call, so each store is built over whatever client the
     * provider returns at that moment.
     */
    public ArticleRepository provideCategoriesStore() {
        return Preconditions.checkNotNull(this.module.provideCategoriesStore(this.baseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        $assertionsOff = true;
    }
}
