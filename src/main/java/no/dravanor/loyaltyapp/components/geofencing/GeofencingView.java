/*
 * Adds the two render calls used by the presenter's showState to the base and activity view
 * contracts.
 */
package no.dravanor.loyaltyapp.components.geofencing;

import no.dravanor.loyaltyapp.components.base.BaseView;

public interface GeofencingView extends BaseView, GeofencingActivityView {

	void showDisabled();

	void showEnabled();


}
