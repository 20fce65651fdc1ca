/*
 * Dagger factory that turns a context from contextProvider into a PhoneNumberUtil through
 * ShopAppModule.provideHelper.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import android.content.Context;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides PhoneNumberUtil.createInstance for the context from contextProvider. The context is
 * fetched again on every get().
 */
public final class ShopPickerFactory implements Factory {
    private static final boolean $assertionsOff;
    private final ShopAppModule module;
    private final Provider<Context> contextProvider;

    static {
        $assertionsOff = true;
    }

    /**
     * The module and the provider are stored exactly as passed.
     */
    public ShopPickerFactory(ShopAppModule module, Provider<Context> contextProvider) {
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

    public PhoneNumberUtil provideHelper() {
        return Preconditions.checkNotNull(this.module.provideHelper(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PhoneNumberUtil> create(ShopAppModule module, Provider<Context> contextProvider) {
        return new ShopPickerFactory(module, contextProvider);
    }

    @Override
    public Object get() {
        return provideHelper();
    }
}
