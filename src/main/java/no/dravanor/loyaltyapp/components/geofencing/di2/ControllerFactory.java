/*
 * Builds a GeofenceRulesEvaluator by fetching a NotificationStore from the injected provider and
 * passing it to GeofencingModule.provideTransitionActionResolver. The provider's type matches what
 * CheckIfEnabledPersistenceFactory produces, so one get() here can set off a chain of provider and
 * module calls.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceRulesEvaluator;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.store.NotificationStore;

public final class ControllerFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final GeofencingModule module;
    private final Provider<NotificationStore> checkIfEnabledProvider;

    static {
        // Always true, so the null checks below are skipped and the constructor accepts null
        // arguments without complaint.
        assertionsDisabled = true;
    }

    public ControllerFactory(final GeofencingModule module, final Provider<NotificationStore> checkIfEnabledProvider) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && checkIfEnabledProvider == null) {
            throw new AssertionError();
        }
        this.checkIfEnabledProvider = checkIfEnabledProvider;
    }

    public static Factory<GeofenceRulesEvaluator> create(final GeofencingModule module, final Provider<NotificationStore> checkIfEnabledProvider) {
        return new ControllerFactory(module, checkIfEnabledProvider);
    }

    @Override
    public Object get() {
        return provideController();
    }

    public GeofenceRulesEvaluator provideController() {
        // The store is fetched again on every call. A null result from the module becomes a
        // NullPointerException with the message below rather than being returned.
        return Preconditions.checkNotNull(this.module.provideTransitionActionResolver(this.checkIfEnabledProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
