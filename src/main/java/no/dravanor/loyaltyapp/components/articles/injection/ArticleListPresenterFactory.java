/*
 * Builds ArticleListPresenter instances for injection by delegating to CategoriesModule. The four
 * providers are stored at construction and resolved only when provideArticleListPresenter runs, in
 * the order config, session, fragment manager, web loader. The module then passes the config's
 * locale, the session provider, the fragment manager and the web loader to the presenter
 * constructor. A null from the module becomes a NullPointerException with Dagger's message, so
 * callers never receive null from this factory.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.article.ArticleWebLoader;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleListPresenter;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

public final class ArticleListPresenterFactory implements Factory {
    private static final boolean $assertionsOff;
    private final CategoriesModule module;
    /**
     * The module reads only getLocale() from the resolved config when it builds the presenter.
     */
    private final Provider<ArticlesConfig> componentProvider;
    private final Provider<SessionProvider> identityProvider;
    private final Provider<FragmentManager> activityProvider;
    private final Provider<ArticleWebLoader> repositoryProvider;

    public ArticleListPresenterFactory(
            final CategoriesModule module,
            final Provider<ArticlesConfig> componentProvider,
            final Provider<SessionProvider> identityProvider,
            final Provider<FragmentManager> activityProvider,
            final Provider<ArticleWebLoader> repositoryProvider
    ) {
        super();
        if (!ArticleListPresenterFactory.$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!ArticleListPresenterFactory.$assertionsOff && componentProvider == null) {
            throw new AssertionError();
        }
        this.componentProvider = componentProvider;
        if (!ArticleListPresenterFactory.$assertionsOff && identityProvider == null) {
            throw new AssertionError();
        }
        this.identityProvider = identityProvider;
        if (!ArticleListPresenterFactory.$assertionsOff && activityProvider == null) {
            throw new AssertionError();
        }
        this.activityProvider = activityProvider;
        if (!ArticleListPresenterFactory.$assertionsOff && repositoryProvider == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Arguments go straight through in the constructor's order. No provider is resolved yet, so
     * creating the factory builds nothing in the graph.
     */
    public static Factory<ArticleListPresenter> create(
            final CategoriesModule module,
            final Provider<ArticlesConfig> componentProvider,
            final Provider<SessionProvider> identityProvider,
            final Provider<FragmentManager> activityProvider,
            final Provider<ArticleWebLoader> repositoryProvider
    ) {
        return new ArticleListPresenterFactory(module, componentProvider, identityProvider, activityProvider,
                repositoryProvider);
    }

    /**
     * Forwards to the typed method. Because CategoriesModule constructs the presenter with new,
     * each call yields a separate presenter.
     */
    @Override
    public Object get() {
        return provideArticleListPresenter();
    }

    /**
     * All four providers are resolved before the module is called. If any provider throws, no
     * presenter is built and the exception reaches the caller.
     */
    public ArticleListPresenter provideArticleListPresenter() {
        return Preconditions.checkNotNull(this.module.provideArticleListPresenter(this.componentProvider.get(), this.identityProvider.get(),
                this.activityProvider.get(), this.repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        $assertionsOff = true;
    }
}
