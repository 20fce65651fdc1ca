/*
 * Dagger factory that feeds the context from contextProvider into ShopAppModule.provideAdapter and
 * enforces a non-null result.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;

/**
 * Provides an ErrorMessageResolver. ShopAppModule.provideAdapter builds a new
 * ShopErrorMessageResolver with its own NetworkErrorMapper on each get().
 */
public final class ShopAdapterFactory implements Factory {
    private static final boolean $assertionsOff;
    private final ShopAppModule module;
    private final Provider<Context> contextProvider;

    static {
        $assertionsOff = true;
    }

    /**
     * Both arguments are stored exactly as given, since the $assertionsOff guards do not throw.
     */
    public ShopAdapterFactory(ShopAppModule module, Provider<Context> contextProvider) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!$assertionsOff && contextProvider == null) {
                throw new AssertionError();
            } else {
                this.contextProvider = contextProvider;
            }
        }
    }

    public ErrorMessageResolver provideAdapter() {
        return Preconditions.checkNotNull(this.module.provideAdapter(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ErrorMessageResolver> create(ShopAppModule module, Provider<Context> contextProvider) {
        return new ShopAdapterFactory(module, contextProvider);
    }

    @Override
    public Object get() {
        return provideAdapter();
    }
}
