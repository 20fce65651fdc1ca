/*
 * Supplies the ErrorMessageResolver for UI errors. Each get takes a Context from contextProvider,
 * and CouponsModule.provideUiHelper builds a new CouponErrorMessageProvider with a
 * NetworkErrorMapper on that same context.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;

public final class UiHelperFactory implements Factory {
    private final CouponsModule module;
    private final Provider<Context> contextProvider;

    public UiHelperFactory(CouponsModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<ErrorMessageResolver> create(CouponsModule module, Provider<Context> contextProvider) {
        return new UiHelperFactory(module, contextProvider);
    }

    @Override
    public Object get() {
        return provideUiHelper();
    }

    /**
     * A new resolver and mapper pair is created on each call. A null from the module becomes a
     * NullPointerException carrying the message below.
     */
    public ErrorMessageResolver provideUiHelper() {
        return Preconditions.checkNotNull(module.provideUiHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
