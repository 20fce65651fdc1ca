/*
 * Holds two provider methods that turn already-resolved dependencies into presenter objects, one
 * for the main geofencing presenter and one for onboarding. Both reject null arguments up front
 * with Kotlin's checkParameterIsNotNull, which throws an exception naming the offending parameter.
 * Both then construct a new instance on every call. GeofencingManagerFactory2 and
 * OnboardingCoordinatorFactory call these methods with values drawn from their providers.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import kotlin.jvm.internal.Intrinsics;
import no.dravanor.loyaltyapp.components.analytics.api.GeofenceEvents;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingPresenter;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceCache;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceSyncManager;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPersistence;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPresenter;
import no.dravanor.loyaltyapp.components.geofencing.checkenabled.CheckEnabledPersistence;

public final class GeofencingModule2 {
    public final GeofencingPresenter provideGeofencingManager(final GeofenceCache geofencingDataStorage, final GeofenceSyncManager geofencingOrchestrator, final GeofenceEvents analytics, final CheckEnabledPersistence checkIfEnabledPersistence) {
        // Checks run in parameter order, so when several arguments are null the exception names
        // the first one, for example geofencingDataStorage.
        Intrinsics.checkParameterIsNotNull(geofencingDataStorage, "geofencingDataStorage");
        Intrinsics.checkParameterIsNotNull(geofencingOrchestrator, "geofencingOrchestrator");
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");
        Intrinsics.checkParameterIsNotNull(checkIfEnabledPersistence, "checkIfEnabledPersistence");
        // Returns a new presenter per call. The module has no fields, so it never hands back a
        // reused instance.
        return new GeofencingPresenter(geofencingDataStorage, geofencingOrchestrator, analytics, checkIfEnabledPersistence);
    }

    public final OnboardingPresenter provideOnboardingCoordinator(final GeofenceCache geofencingDataStorage, final GeofenceSyncManager geofencingOrchestrator, final GeofenceEvents analytics, final OnboardingPersistence statePersistence, final CheckEnabledPersistence checkIfEnabledPersistence) {
        // The same four shared dependencies as above plus an OnboardingPersistence, each checked
        // in order before anything is built.
        Intrinsics.checkParameterIsNotNull(geofencingDataStorage, "geofencingDataStorage");
        Intrinsics.checkParameterIsNotNull(geofencingOrchestrator, "geofencingOrchestrator");
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");
        Intrinsics.checkParameterIsNotNull(statePersistence, "statePersistence");
        Intrinsics.checkParameterIsNotNull(checkIfEnabledPersistence, "checkIfEnabledPersistence");
        // Arguments go to the constructor in declaration order, with statePersistence fourth and
        // checkIfEnabledPersistence last.
        return new OnboardingPresenter(geofencingDataStorage, geofencingOrchestrator, analytics, statePersistence, checkIfEnabledPersistence);
    }
}
