/*
 * Adapts ShopAppModule.provideContext to the Dagger Factory interface and rejects a null context
 * with a NullPointerException on each get().
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory {
    private static final boolean $assertionsOff;
    private final ShopAppModule module;

    static {
        $assertionsOff = true;
    }

    public ContextFactory(ShopAppModule module) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
        }
    }

    /**
     * Returns the application context the module stored in a final field at construction, so every
     * call yields the same object.
     */
    public Context provideContext() {
        return Preconditions.checkNotNull(this.module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(ShopAppModule module) {
        return new ContextFactory(module);
    }

    /**
     * Implements the raw Factory type, so get() returns Object, while create exposes the instance
     * as Factory<Context>.
     */
    @Override
    public Object get() {
        return provideContext();
    }
}
