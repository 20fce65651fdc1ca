/*
 * Reflects the stored geofencing flag on the view and, on a change, writes it to GeofenceCache,
 * reports to GeofenceEvents and starts or stops GeofenceSyncManager. Turning on passes two view
 * checks in order, isGeofencingEnabled then isLocationAllowed. A failing check asks the view for a
 * permission or for settings and returns without storing anything. onViewReady runs the same
 * checks and enables by itself when both pass. showState throws with no view attached, so callers
 * check for one first.
 */
package no.dravanor.loyaltyapp.components.geofencing;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.analytics.api.GeofenceEvents;
import no.dravanor.loyaltyapp.components.geofencing.checkenabled.CheckEnabledPersistence;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceCache;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceSyncManager;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.BasePresenter;

public final class GeofencingPresenter extends BasePresenter<GeofencingView> {

	private final GeofenceCache storage;
	private final GeofenceEvents analytics;
	private final GeofenceSyncManager orchestrator;
	private final CheckEnabledPersistence checkEnabledPersistence;

	public GeofencingPresenter(GeofenceCache storage,
														 GeofenceSyncManager geofencingOrchestrator,
														 GeofenceEvents analytics,
														 CheckEnabledPersistence checkIfEnabledPersistence) {
		super();
		Intrinsics.checkParameterIsNotNull(storage, "storage");
		Intrinsics.checkParameterIsNotNull(geofencingOrchestrator, "geofencingOrchestrator");
		Intrinsics.checkParameterIsNotNull(analytics, "analytics");
		Intrinsics.checkParameterIsNotNull(checkIfEnabledPersistence, "checkIfEnabledPersistence");
		this.storage = storage;
		this.orchestrator = geofencingOrchestrator;
		this.analytics = analytics;
		this.checkEnabledPersistence = checkIfEnabledPersistence;
	}

	/**
	 * Has the same effects as setGeofencingEnabled(true) after its checks, but runs neither check;
	 * onViewReady calls it only once both checks have passed.
	 */
	private final void enableGeofencing() {
		GeofencingView view;
		view = getView();
		if (view != null) {
			view.onGeofencingEnabled();
		}

		storage.setEnabled(true);
		showState(true);
		analytics.enabled();
		orchestrator.refreshGeofences();
	}

	/**
	 * The isAttached guard keeps showState from throwing when no view is attached.
	 */
	public final void refreshState() {
		if (!isAttached()) {
			return;
		}
		showState(storage.isEnabled());
	}

	/**
	 * Analytics is flushed after the base detach, each time the view goes away.
	 */
	@Override
	public void detach(boolean retain) {
		super.detach(retain);
		analytics.flush();
	}

	@Override
	public void onViewReady() {
		if ((getView() != null)) {
			GeofencingView view = getView();
			if (view == null) {
				Intrinsics.throwNpe();
			}
			if (view.isGeofencingEnabled()) {
				GeofencingView view2 = getView();
				if (view2 == null) {
					Intrinsics.throwNpe();
				}
				if (view2.isLocationAllowed()) {
					enableGeofencing();
				}
			}
		}
	}

	public final void showState(boolean enabled) {
		if (enabled) {
			GeofencingView view = getView();
			if (view == null) {
				Intrinsics.throwNpe();
			}
			view.showEnabled();
		} else {
			GeofencingView view = getView();
			if (view == null) {
				Intrinsics.throwNpe();
			}
			view.showDisabled();
		}
	}

	/**
	 * Disabling skips both checks, stores false, stops the sync manager and marks the check done.
	 * Example: enabled=true with geofencing on but location not allowed ends at
	 * requestLocationSettings and returns, leaving storage, analytics and the sync manager
	 * untouched.
	 */
	public final void setGeofencingEnabled(boolean enabled) {
		GeofencingView view;
		if (getView() == null) {
			return;
		}
		if (enabled) {
			GeofencingView view2 = getView();
			if (view2 == null) {
				Intrinsics.throwNpe();
			}

			// Geofencing setting is off: ask for the permission and stop, leaving the stored flag
			// unchanged.
			if (!view2.isGeofencingEnabled()) {
				view = getView();
				if (view != null) {
					view.requestLocationPermission();
				}
				return;
			}
		}
		if (enabled) {
			GeofencingView view2 = getView();
			if (view2 == null) {
				Intrinsics.throwNpe();
			}
			// Location is not allowed: ask for the settings and stop, leaving the stored flag unchanged.
			if (!view2.isLocationAllowed()) {
				view = getView();
				if (view != null) {
					view.requestLocationSettings();
				}
				return;
			}
		}
		storage.setEnabled(enabled);

		showState(enabled);
		if (enabled) {
			GeofencingView view3 = getView();
			if (view3 != null) {
				view3.onGeofencingEnabled();
			}

			analytics.enabled();
			orchestrator.refreshGeofences();
		} else {
			analytics.disabled();
			orchestrator.stop();
			// Only the off path clears the pending-check flag and stamps the check time.
			checkEnabledPersistence.markChecked();
		}
	}
}
