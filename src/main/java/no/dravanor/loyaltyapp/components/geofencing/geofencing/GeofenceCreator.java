/*
 * Turns fetched geofence group records into Play services Geofence objects, one per record in the
 * same order, each a circle that never expires and reports enter, exit and dwell transitions.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import com.google.android.gms.location.Geofence;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.geofencing.api.rro.GeofencingGroupRRO;

public final class GeofenceCreator {

    private Geofence createGeofence(GeofencingGroupRRO rro) {
        return new Geofence.Builder()
                .setRequestId(rro.getIdentifier())
                .setCircularRegion(rro.getLatitude(), rro.getLongitude(), rro.getRadius())
                .setLoiteringDelay((int) Math.round(rro.getMsgFireDelayMinutes() * 60 * 1000))
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT | Geofence.GEOFENCE_TRANSITION_DWELL)
                .build();
    }

    public final List<Geofence> createGeofences(List<GeofencingGroupRRO> fences) {
        List<Geofence> geofences = new ArrayList<>(fences.size());
        for (GeofencingGroupRRO rro : fences) {
            geofences.add(createGeofence(rro));
        }
        return geofences;
    }

}
