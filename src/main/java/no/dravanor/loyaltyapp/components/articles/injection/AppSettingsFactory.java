/*
 * Supplies ArticleEvents for injection. Each get() asks componentProvider for an ArticlesConfig
 * and passes it to ArticlesModule.provideAppSettings, which returns that config's getImageLoader()
 * result unchanged. A null result becomes a NullPointerException carrying Dagger's message.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.analytics.api.ArticleEvents;

public final class AppSettingsFactory implements Factory {
    private static final boolean $assertionsOff;
    private final ArticlesModule module;
    private final Provider<ArticlesConfig> componentProvider;

    public AppSettingsFactory(final ArticlesModule module, final Provider<ArticlesConfig> componentProvider) {
        super();
        if (!AppSettingsFactory.$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!AppSettingsFactory.$assertionsOff && componentProvider == null) {
            throw new AssertionError();
        }
        this.componentProvider = componentProvider;
    }

    /**
     * Allocates a new factory on every call and only stores the provider; no config is resolved
     * until get() runs.
     */
    public static Factory<ArticleEvents> create(final ArticlesModule module, final Provider<ArticlesConfig> componentProvider) {
        return new AppSettingsFactory(module, componentProvider);
    }

    /**
     * This is the raw Factory hook; it returns exactly what provideAppSettings returns, so raw and
     * typed callers get the same object.
     */
    @Override
    public Object get() {
        return provideAppSettings();
    }

    /**
     * Nothing is cached in this factory, so the provider is asked again on each call.
     */
    public ArticleEvents provideAppSettings() {
        return Preconditions.checkNotNull(this.module.provideAppSettings(this.componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        $assertionsOff = true;
    }
}
