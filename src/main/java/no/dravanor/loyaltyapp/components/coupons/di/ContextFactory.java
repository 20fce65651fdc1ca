/*
 * Exposes the module's stored application context as an injectable Context for the factories that
 * take a Provider<Context>.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory {
    private final CouponsModule module;

    public ContextFactory(CouponsModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Context> create(CouponsModule module) {
        return new ContextFactory(module);
    }

    @Override
    public Object get() {
        return provideContext();
    }

    /**
     * Every call returns the one context stored when the module was built. A null there is
     * rejected with a NullPointerException.
     */
    public Context provideContext() {
        return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
