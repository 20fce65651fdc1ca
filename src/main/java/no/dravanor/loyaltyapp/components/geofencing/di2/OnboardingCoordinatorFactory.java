/*
 * Produces an OnboardingPresenter by reading five providers (cache, sync manager, analytics
 * events, onboarding persistence and CheckEnabledPersistence) and passing the values to
 * GeofencingModule2.provideOnboardingCoordinator, which constructs a new presenter each time. It
 * mirrors GeofencingManagerFactory2 with one extra dependency, OnboardingPersistence. The two
 * presenters therefore receive the same cache, sync manager and analytics objects whenever those
 * providers return shared instances. No instance is held here, so each get() call builds a fresh
 * presenter.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.api.GeofenceEvents;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceCache;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceSyncManager;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPersistence;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPresenter;
import no.dravanor.loyaltyapp.components.geofencing.checkenabled.CheckEnabledPersistence;

public final class OnboardingCoordinatorFactory implements Factory {
    private static final boolean assertionsDisabled;
    /**
     * Typed as GeofencingModule2, the module that declares provideOnboardingCoordinator.
     */
    private final GeofencingModule2 module;
    private final Provider<GeofenceCache> dataStorageProvider;
    private final Provider<GeofenceSyncManager> orchestratorProvider;
    private final Provider<GeofenceEvents> analyticsProvider;
    /**
     * Its type matches what OnboardingStatePersistenceFactory supplies through
     * GeofencingModule.provideVisitPersistence.
     */
    private final Provider<OnboardingPersistence> statePersistenceProvider;
    private final Provider<CheckEnabledPersistence> checkIfEnabledProvider;

    static {
        // True, so none of the six guards in the constructor throws on null.
        assertionsDisabled = true;
    }

    public OnboardingCoordinatorFactory(final GeofencingModule2 module, final Provider<GeofenceCache> dataStorageProvider, final Provider<GeofenceSyncManager> orchestratorProvider, final Provider<GeofenceEvents> analyticsProvider, final Provider<OnboardingPersistence> statePersistenceProvider, final Provider<CheckEnabledPersistence> checkIfEnabledProvider) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && dataStorageProvider == null) {
            throw new AssertionError();
        }
        this.dataStorageProvider = dataStorageProvider;
        if (!assertionsDisabled && orchestratorProvider == null) {
            throw new AssertionError();
        }
        this.orchestratorProvider = orchestratorProvider;
        if (!assertionsDisabled && analyticsProvider == null) {
            throw new AssertionError();
        }
        this.analyticsProvider = analyticsProvider;
        if (!assertionsDisabled && statePersistenceProvider == null) {
            throw new AssertionError();
        }
        this.statePersistenceProvider = statePersistenceProvider;
        if (!assertionsDisabled && checkIfEnabledProvider == null) {
            throw new AssertionError();
        }
        this.checkIfEnabledProvider = checkIfEnabledProvider;
    }

    public static Factory<OnboardingPresenter> create(final GeofencingModule2 module, final Provider<GeofenceCache> dataStorageProvider, final Provider<GeofenceSyncManager> orchestratorProvider, final Provider<GeofenceEvents> analyticsProvider, final Provider<OnboardingPersistence> statePersistenceProvider, final Provider<CheckEnabledPersistence> checkIfEnabledProvider) {
        return new OnboardingCoordinatorFactory(module, dataStorageProvider, orchestratorProvider, analyticsProvider, statePersistenceProvider, checkIfEnabledProvider);
    }

    @Override
    public Object get() {
        return provideOnboardingCoordinator();
    }

    public OnboardingPresenter provideOnboardingCoordinator() {
        // Arguments are resolved left to right on every call. A null from any provider is caught
        // by the module's own parameter checks. The result, never null as that module method is
        // written, still passes through checkNotNull.
        return Preconditions.checkNotNull(this.module.provideOnboardingCoordinator(this.dataStorageProvider.get(), this.orchestratorProvider.get(), this.analyticsProvider.get(), this.statePersistenceProvider.get(), this.checkIfEnabledProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
