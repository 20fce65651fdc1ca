/*
 * Replaces the registered geofences by removing every fence registered through the client wrapper,
 * caching the new list, and then registering that list after a short delay.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import android.os.Handler;

import java.util.List;

import no.dravanor.loyaltyapp.components.geofencing.api.rro.GeofencingGroupRRO;

public final class GeofenceRegistrationController {
    private final GeofenceCache dataStorage;
    private final GeofencingClientWrapper geofencingClient;
    private final GeofenceCreator geofencesCreator;

    public GeofenceRegistrationController(GeofenceCache dataStorage,
                                          GeofencingClientWrapper geofencingClient,
                                          GeofenceCreator geofencesCreator) {
        this.dataStorage = dataStorage;
        this.geofencingClient = geofencingClient;
        this.geofencesCreator = geofencesCreator;
    }

    public final void clearGeofences() {
        geofencingClient.removeGeofences();
    }

    public final void registerGeofences(final List<GeofencingGroupRRO> newFences) {
        // Removal runs even when the new list is empty, so an empty list leaves nothing registered
        // and the cache is still overwritten with the empty list.
        clearGeofences();
        dataStorage.saveFences(newFences);
        if (!newFences.isEmpty()) {
            // New geofences are added shortly after the old ones were removed
            new Handler().postDelayed(() ->
                    geofencingClient.addGeofences(geofencesCreator.createGeofences(newFences)), 2_000L);
        }
    }

}
