/*
 * Supplies ErrorMessageResolver instances by passing the IdentityConfig and Context from its
 * providers to ActivityModule.provideIdentityView. Both providers are fixed at construction and
 * queried again on each get(), config first, then context. The module's result is null-checked and
 * not cached.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import android.content.Context;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;

public final class ViewFactory implements dagger.internal.Factory {
    private static final boolean $assertionsDisabled = true;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<IdentityConfig> identityProvider;
    private final ActivityModule module;

    /**
     * Parameters arrive as the config provider, then the context provider, while the fields are
     * declared the other way round. Only the parameter order matters to callers.
     */
    public ViewFactory(ActivityModule module, javax.inject.Provider<IdentityConfig> identityProvider, javax.inject.Provider<Context> contextProvider) {
        // The constant-true flag skips all three null tests, so every field is assigned as passed.
        if ($assertionsDisabled || module != null) {
            this.module = module;
            if ($assertionsDisabled || identityProvider != null) {
                this.identityProvider = identityProvider;
                if ($assertionsDisabled || contextProvider != null) {
                    this.contextProvider = contextProvider;
                    return;
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static dagger.internal.Factory<ErrorMessageResolver> create(ActivityModule module, javax.inject.Provider<IdentityConfig> identityProvider, javax.inject.Provider<Context> contextProvider) {
        return new ViewFactory(module, identityProvider, contextProvider);
    }

    @Override
    public Object get() {
        return provideView();
    }

    public ErrorMessageResolver provideView() {
        // A null from the module throws NullPointerException with the quoted message instead of
        // entering the graph.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideIdentityView(this.identityProvider.get(), this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
