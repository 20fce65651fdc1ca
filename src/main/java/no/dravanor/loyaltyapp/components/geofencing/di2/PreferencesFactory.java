/*
 * Supplies a NotificationHelper by passing the Context from its provider to
 * GeofencingModule.provideNotificationBuilder. Its output type matches the preferencesProvider
 * slot of ServiceFactory. Nothing is kept between calls, so each get() reaches the module again.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.NotificationHelper;

public final class PreferencesFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final GeofencingModule module;
    private final Provider<Context> contextProvider;

    static {
        // True, so both constructor guards are inert.
        assertionsDisabled = true;
    }

    public PreferencesFactory(final GeofencingModule module, final Provider<Context> contextProvider) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
    }

    public static Factory<NotificationHelper> create(final GeofencingModule module, final Provider<Context> contextProvider) {
        return new PreferencesFactory(module, contextProvider);
    }

    @Override
    public Object get() {
        return providePreferences();
    }

    public NotificationHelper providePreferences() {
        // The Context is read per call. A null NotificationHelper from the module is turned into a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideNotificationBuilder(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
