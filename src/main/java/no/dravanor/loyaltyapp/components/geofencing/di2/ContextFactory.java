package no.dravanor.loyaltyapp.components.geofencing.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} implementation which can create or provide
 * an instance of an {@link android.content.Context}.
 *
 * @see GeofencingModule
 */
public final class ContextFactory implements Factory {
    private final GeofencingModule module;

    public ContextFactory(GeofencingModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Context> create(GeofencingModule module) {
        return new ContextFactory(module);
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    /**
     * Returns the module's application context. A null result is turned into a
     * NullPointerException with this message instead of being injected.
     */
    public Context provideInstance() {
        return Preconditions.checkNotNull(module.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
