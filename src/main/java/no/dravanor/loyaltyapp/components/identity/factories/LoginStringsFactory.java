/*
 * Supplies ConsentsAcceptancePresenter instances by passing a Context from its provider to
 * UiModule.provideLoginStrings on every get(). UiModule builds the presenter from two string
 * resources, so the Context handed over must be able to resolve them.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import android.content.Context;
import no.dravanor.loyaltyapp.components.identity.ConsentsAcceptancePresenter;

public final class LoginStringsFactory implements dagger.internal.Factory {
    private static final boolean $assertionsDisabled = true;
    private final javax.inject.Provider<Context> contextProvider;
    private final UiModule module;

    public LoginStringsFactory(UiModule module, javax.inject.Provider<Context> contextProvider) {
        // The constant-true flag short-circuits both tests, so both fields are assigned even for
        // null arguments.
        if ($assertionsDisabled || module != null) {
            this.module = module;
            if ($assertionsDisabled || contextProvider != null) {
                this.contextProvider = contextProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static dagger.internal.Factory<ConsentsAcceptancePresenter> create(UiModule module, javax.inject.Provider<Context> contextProvider) {
        return new LoginStringsFactory(module, contextProvider);
    }

    @Override
    public Object get() {
        return provideLoginStrings();
    }

    public ConsentsAcceptancePresenter provideLoginStrings() {
        // The Context provider is consulted on each call. A different Context on a later call
        // yields a presenter whose strings are resolved against that Context.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideLoginStrings(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
