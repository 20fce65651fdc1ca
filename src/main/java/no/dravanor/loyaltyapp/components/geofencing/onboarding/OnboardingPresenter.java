/*
 * Drives the geofencing onboarding screen. Attaching marks onboarding as seen, and continueFlow
 * checks the view's geofencing and location state before enabling geofencing. Once both checks
 * pass, finishOnboarding enables the cache, reports the finish to analytics, starts the sync
 * manager and closes the screen. onViewReady runs the same finish at once when both checks already
 * pass, and detach reports that the screen closed.
 */
package no.dravanor.loyaltyapp.components.geofencing.onboarding;

import no.dravanor.loyaltyapp.components.analytics.api.GeofenceEvents;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceSyncManager;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceCache;
import no.dravanor.loyaltyapp.components.geofencing.checkenabled.CheckEnabledPersistence;

public final class OnboardingPresenter extends BasePresenter<OnboardingView> {
    private final GeofenceCache geofencingStorage;
    private final GeofenceSyncManager geofencingOrchestrator;
    private final GeofenceEvents analytics;
    private final OnboardingPersistence statePersistence;
    private final CheckEnabledPersistence checkIfEnabledPersistence;

    public OnboardingPresenter(GeofenceCache geofencingStorage, GeofenceSyncManager geofencingOrchestrator,
            GeofenceEvents analytics, OnboardingPersistence statePersistence,
            CheckEnabledPersistence checkIfEnabledPersistence) {
        super();
        this.geofencingStorage = geofencingStorage;
        this.geofencingOrchestrator = geofencingOrchestrator;
        this.analytics = analytics;
        this.statePersistence = statePersistence;
        this.checkIfEnabledPersistence = checkIfEnabledPersistence;
    }

    private final void finishOnboarding() {
        OnboardingView view = getView();
        if (view != null) {
            view.onGeofencingEnabled();
        }
        geofencingStorage.setEnabled(true);
        analytics.onboardingFinished();
        geofencingOrchestrator.start();
        getView().closeOnboarding();
    }

    /**
     * Handles only the first unmet requirement and then returns; for example, isGeofencingEnabled
     * false leads to a permission request, and true with isLocationAllowed false leads to a
     * settings request. A later call goes on from the next unmet requirement and finishes only
     * when both pass.
     */
    public final void continueFlow() {
        if (getView() == null) {
            return;
        }
        // Marked even when a request is issued and the flow stops here.
        checkIfEnabledPersistence.markChecked();
        if (!getView().isGeofencingEnabled()) {
            getView().requestLocationPermission();
            return;
        }
        if (!getView().isLocationAllowed()) {
            OnboardingView view = getView();
            if (view != null) {
                view.requestLocationSettings();
            }
            return;
        }
        finishOnboarding();
    }

    @Override
    public void attach(OnboardingView view) {
        super.attach(view);
        // Marked at attach time, so opening the screen alone counts as seen and
        // OnboardingRedirector will not redirect again.
        statePersistence.markSeen();
    }

    @Override
    public void detach(boolean retainInstance) {
        super.detach(retainInstance);
        // Reported on every detach, whether or not onboarding finished.
        analytics.onboardingClosed();
    }

    @Override
    public void onViewReady() {
        if (getView() != null) {
            if (getView().isGeofencingEnabled()) {
                if (getView().isLocationAllowed()) {
                    finishOnboarding();
                }
            }
        }
    }

    /**
     * Records the check as continueFlow does, but closes without enabling geofencing.
     */
    public final void dismiss() {
        checkIfEnabledPersistence.markChecked();
        OnboardingView view = getView();
        if (view != null) {
            view.closeOnboarding();
        }
    }
}
