package no.dravanor.loyaltyapp.components.geofencing;

import no.dravanor.loyaltyapp.components.base.BaseView;

/**
 * View contract: asks for the location permission and settings, tells that geofencing is on, and
 * answers two status queries.
 */
public interface GeofencingActivityView extends BaseView {

    void requestLocationPermission();

    void requestLocationSettings();

    void onGeofencingEnabled();

    boolean isGeofencingEnabled();

    boolean isLocationAllowed();

}
