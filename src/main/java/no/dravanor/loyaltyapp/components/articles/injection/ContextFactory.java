/*
 * Exposes the module's stored application context to injection. get() returns
 * ArticlesModule.getContext(), a final field set when the module was built, so every call returns
 * the same Context object.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory {
    private static final boolean $assertionsOff;
    private final ArticlesModule module;

    public ContextFactory(final ArticlesModule module) {
        super();
        if (!ContextFactory.$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public static Factory<Context> create(final ArticlesModule module) {
        return new ContextFactory(module);
    }

    @Override
    public Object get() {
        return provideContext();
    }

    /**
     * The field is set only in the module constructor, so a null here comes from
     * getApplicationContext() and surfaces as NullPointerException.
     */
    public Context provideContext() {
        return Preconditions.checkNotNull(this.module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        $assertionsOff = true;
    }
}
