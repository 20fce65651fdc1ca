/*
 * Many factories in this package take a Provider of ArticlesConfig. This factory obtains the
 * config from ArticlesModule.provideArticlesComponent, which reads it from the ArticlesApplication
 * the module cast at construction.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;

/**
 * Factory for ArticlesConfig. It returns whatever ArticlesApplication.getArticlesConfig() gives on each
 * call, checked for null.
 */
public final class ArticlesComponentFactory implements Factory {
    private static final boolean $assertionsOff;
    /**
     * The module already holds the application reference, so this factory needs no providers.
     */
    private final ArticlesModule module;

    public ArticlesComponentFactory(final ArticlesModule module) {
        super();
        if (!ArticlesComponentFactory.$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public static Factory<ArticlesConfig> create(final ArticlesModule module) {
        return new ArticlesComponentFactory(module);
    }

    @Override
    public Object get() {
        return provideArticlesComponent();
    }

    /**
     * The only failure here is a null config, which becomes a NullPointerException.
     */
    public ArticlesConfig provideArticlesComponent() {
        return Preconditions.checkNotNull(this.module.provideArticlesComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        $assertionsOff = true;
    }
}
