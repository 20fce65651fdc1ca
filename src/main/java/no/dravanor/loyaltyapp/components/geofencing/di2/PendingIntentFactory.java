/*
 * Supplies a GpsStatusMonitor by passing the Context from its provider to
 * GeofencingModule.provideGpsStatusMonitor. Its output type matches the intentProvider slot of
 * OrchestratorFactory, and each get() call asks the module again.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GpsStatusMonitor;

public final class PendingIntentFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final GeofencingModule module;
    private final Provider<Context> contextProvider;

    static {
        // True, so the null guards below never throw.
        assertionsDisabled = true;
    }

    public PendingIntentFactory(final GeofencingModule module, final Provider<Context> contextProvider) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
    }

    public static Factory<GpsStatusMonitor> create(final GeofencingModule module, final Provider<Context> contextProvider) {
        return new PendingIntentFactory(module, contextProvider);
    }

    @Override
    public Object get() {
        return providePendingIntent();
    }

    public GpsStatusMonitor providePendingIntent() {
        // Returns the monitor the module builds from the current Context. A null from the module
        // raises a NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideGpsStatusMonitor(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
