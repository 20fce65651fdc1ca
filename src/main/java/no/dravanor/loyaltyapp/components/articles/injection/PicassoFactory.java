/*
 * Provides a Picasso image loader. Each get() resolves the config, and
 * ArticlesModule.providePicasso builds a new Picasso on the module's context whose downloader uses
 * the config's HTTP client. Nothing in this factory reuses an earlier instance.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;

public final class PicassoFactory implements Factory {
    private static final boolean $assertionsOff;
    private final ArticlesModule module;
    /**
     * Only the config's getHttpClient() is used, to back the downloader.
     */
    private final Provider<ArticlesConfig> componentProvider;

    public PicassoFactory(final ArticlesModule module, final Provider<ArticlesConfig> componentProvider) {
        super();
        if (!PicassoFactory.$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!PicassoFactory.$assertionsOff && componentProvider == null) {
            throw new AssertionError();
        }
        this.componentProvider = componentProvider;
    }

    public static Factory<Picasso> create(final ArticlesModule module, final Provider<ArticlesConfig> componentProvider) {
        // Creates a new factory per call; no Picasso is built until get() runs.
        return new PicassoFactory(module, componentProvider);
    }

    @Override
    public Object get() {
        return this.providePicasso();
    }

    /**
     * Every call builds a new Picasso, so repeated injections yield distinct loaders.
     */
    public Picasso providePicasso() {
        return Preconditions.checkNotNull(this.module.providePicasso(this.componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        $assertionsOff = true;
    }
}
