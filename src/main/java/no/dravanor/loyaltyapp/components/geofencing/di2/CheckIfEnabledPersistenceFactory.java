/*
 * Supplies a NotificationStore on demand by handing the Context from the injected provider to
 * GeofencingModule.provideNotificationsDataStorage. Nothing is cached here, so each get() call
 * asks both the provider and the module again.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.store.NotificationStore;

public final class CheckIfEnabledPersistenceFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final GeofencingModule module;
    private final Provider<Context> contextProvider;

    static {
        // Set to true, so every guard in the constructor short-circuits and never throws. A null
        // argument is simply stored and only surfaces as an exception once get() dereferences it.
        assertionsDisabled = true;
    }

    public CheckIfEnabledPersistenceFactory(final GeofencingModule module, final Provider<Context> contextProvider) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
    }

    public static Factory<NotificationStore> create(final GeofencingModule module, final Provider<Context> contextProvider) {
        return new CheckIfEnabledPersistenceFactory(module, contextProvider);
    }

    @Override
    public Object get() {
        return provideCheckIfEnabledPersistence();
    }

    public NotificationStore provideCheckIfEnabledPersistence() {
        // Dagger's checkNotNull throws a NullPointerException carrying this message when the
        // module returns null, so callers never receive null from this factory.
        return Preconditions.checkNotNull(this.module.provideNotificationsDataStorage(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
