package no.dravanor.loyaltyapp.components.geofencing;

import no.dravanor.loyaltyapp.components.base.BaseView;

/**
 * View contract exposing progress and error display plus two status queries.
 */
public interface GeofencingActivityView extends BaseView {

    void showProgress();

    void hideProgress();

    void showError();

    boolean isGeofencingEnabled();

    boolean isLocationAllowed();

}
