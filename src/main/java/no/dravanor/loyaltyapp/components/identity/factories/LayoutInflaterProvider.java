/*
 * Supplies a LayoutInflater by resolving a Context from its provider and passing it to
 * IdentityModule.provideLayoutInflater on each get() call, with a null result rejected.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import android.content.Context;
import android.view.LayoutInflater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LayoutInflaterProvider implements Factory {
    /**
     * True from the static block, so the constructor's null guards never throw.
     */
    private static final boolean assertionsDisabled;
    private final IdentityModule module;
    private final Provider<Context> contextProvider;

    static {
        assertionsDisabled = true;
    }

    public LayoutInflaterProvider(IdentityModule identityModule, Provider<Context> contextProvider) {
        if (!assertionsDisabled && identityModule == null) {
            throw new AssertionError();
        }
        this.module = identityModule;
        if (!assertionsDisabled && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
    }

    public static Factory<LayoutInflater> create(IdentityModule identityModule, Provider<Context> contextProvider) {
        return new LayoutInflaterProvider(identityModule, contextProvider);
    }

    @Override
    public Object get() {
        return this.provideLayoutInflater();
    }

    public LayoutInflater provideLayoutInflater() {
        // The context is fetched anew on every call, so the inflater follows whatever context the
        // provider yields at that moment; checkNotNull throws NullPointerException with the
        // message if the module returns null.
        return Preconditions.checkNotNull(this.module.provideLayoutInflater(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
