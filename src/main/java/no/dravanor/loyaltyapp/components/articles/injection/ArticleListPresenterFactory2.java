/*
 * Dagger-style factory that builds an ArticleListPresenter on each get(): it pulls a Picasso, a
 * list image and the articles config from their providers and hands them to ArticlesModule2.
 * Nothing is cached, so every call asks the providers again and creates a new presenter. The
 * result passes through a null check, so a module returning null fails with an exception carrying
 * the given message instead of handing null on.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleListPresenter;
import no.dravanor.loyaltyapp.components.networking2.model.RemoteImage;

public final class ArticleListPresenterFactory2 implements Factory {
    /**
     * The static block sets this to true, so the constructor's null checks never throw and null
     * arguments are stored as given.
     */
    private static final boolean $assertionsOff;

    private final ArticlesModule2 module;

    private final Provider<Picasso> picassoProvider;

    private final Provider<RemoteImage> imageProvider;

    private final Provider<ArticlesConfig> configProvider;

    public ArticleListPresenterFactory2(ArticlesModule2 module, Provider<Picasso> picassoProvider, Provider<RemoteImage> imageProvider, Provider<ArticlesConfig> configProvider) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsOff && picassoProvider == null) {
            throw new AssertionError();
        }
        this.picassoProvider = picassoProvider;
        if (!$assertionsOff && imageProvider == null) {
            throw new AssertionError();
        }
        this.imageProvider = imageProvider;
        if (!$assertionsOff && configProvider == null) {
            throw new AssertionError();
        }
        this.configProvider = configProvider;
    }

    public static Factory<ArticleListPresenter> create(ArticlesModule2 module, Provider<Picasso> picassoProvider, Provider<RemoteImage> imageProvider, Provider<ArticlesConfig> configProvider) {
        return new ArticleListPresenterFactory2(module, picassoProvider, imageProvider, configProvider);
    }

    /**
     * Proxies {@link ArticlesModule2#provideArticleListPresenter(Picasso, RemoteImage, ArticlesConfig)}.
     */
    public ArticleListPresenter getArticleListPresenter() {
        // Providers are read in the order Picasso, image, config, matching the module method's
        // parameter order.
        return Preconditions.checkNotNull(module.provideArticleListPresenter(picassoProvider.get(), imageProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return getArticleListPresenter();
    }

    static {
        $assertionsOff = true;
    }
}
