/*
 * Supplies ArticleMapper for injection with no dependencies. Every get() calls
 * ArticlesModule.provideArticleMapper, which creates a new ArticleMapper each time, so this
 * factory never hands out a shared mapper.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.articles.article.ArticleMapper;

public final class ArticleMapperFactory implements Factory {
    private static final boolean $assertionsOff;
    private final ArticlesModule module;

    public ArticleMapperFactory(final ArticlesModule module) {
        super();
        if (!ArticleMapperFactory.$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    /**
     * Creates a new factory per call; the module reference is its only state.
     */
    public static Factory<ArticleMapper> create(final ArticlesModule module) {
        return new ArticleMapperFactory(module);
    }

    @Override
    public Object get() {
        return provideArticleMapper();
    }

    /**
     * The null check turns a null from the module into a NullPointerException instead of returning
     * it.
     */
    public ArticleMapper provideArticleMapper() {
        return Preconditions.checkNotNull(this.module.provideArticleMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        $assertionsOff = true;
    }
}
