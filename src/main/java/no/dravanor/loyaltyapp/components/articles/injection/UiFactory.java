/*
 * Provides ErrorMessageResolver. Each get() resolves a Context, and
 * ArticlesModule.provideNetworkStatusView wraps a new NetworkErrorMapper in a new
 * ArticleErrorMapper, both built on that same context. A null result raises NullPointerException
 * with Dagger's message.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;

public final class UiFactory implements Factory {
    private static final boolean $assertionsOff;
    private final ArticlesModule module;
    /**
     * Resolved once per get(), and the single resolved value goes to both mappers.
     */
    private final Provider<Context> contextProvider;

    public UiFactory(final ArticlesModule module, final Provider<Context> contextProvider) {
        super();
        if (!UiFactory.$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!UiFactory.$assertionsOff && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
    }

    public static Factory<ErrorMessageResolver> create(final ArticlesModule module, final Provider<Context> contextProvider) {
        // Creates a new factory per call without resolving the context.
        return new UiFactory(module, contextProvider);
    }

    @Override
    public Object get() {
        return provideUi();
    }

    /**
     * Each call returns a newly built resolver pair, so no mapper state carries over between
     * injections.
     */
    public ErrorMessageResolver provideUi() {
        return Preconditions.checkNotNull(this.module.provideNetworkStatusView(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        $assertionsOff = true;
    }
}
