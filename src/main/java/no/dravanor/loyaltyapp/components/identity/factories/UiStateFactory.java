/*
 * Supplies ConsentsPresenter instances by passing the IdentityConfig from its provider to
 * UiModule.provideUiState on every get(). UiModule returns a new presenter each call, so this
 * factory yields a distinct instance per request.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import no.dravanor.loyaltyapp.components.identity.ConsentsPresenter;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;

public final class UiStateFactory implements dagger.internal.Factory {
    private static final boolean $assertionsDisabled = true;
    private final javax.inject.Provider<IdentityConfig> identityProvider;
    private final UiModule module;

    public UiStateFactory(UiModule module, javax.inject.Provider<IdentityConfig> identityProvider) {
        // With the flag fixed at true, both null tests are skipped and both fields are assigned.
        if ($assertionsDisabled || module != null) {
            this.module = module;
            if ($assertionsDisabled || identityProvider != null) {
                this.identityProvider = identityProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static dagger.internal.Factory<ConsentsPresenter> create(UiModule module, javax.inject.Provider<IdentityConfig> identityProvider) {
        return new UiStateFactory(module, identityProvider);
    }

    @Override
    public Object get() {
        return provideUiState();
    }

    public ConsentsPresenter provideUiState() {
        // The config provider is still queried on every call, because Java evaluates the argument
        // before the module method runs.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideUiState(this.identityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
