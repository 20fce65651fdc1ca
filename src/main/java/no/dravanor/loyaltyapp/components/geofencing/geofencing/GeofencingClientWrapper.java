/*
 * Wraps the Play services geofencing client so that adding and removing fences both go through one
 * shared broadcast PendingIntent aimed at the transition receiver. Adding checks fine location
 * permission first and builds a request with dwell as the initial trigger. Each call reports
 * success to analytics through a task listener, and failures are not reported.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import java.util.List;

import no.dravanor.loyaltyapp.components.analytics.api.GeofenceEvents;
import no.dravanor.loyaltyapp.components.geofencing.utils.GeofenceUtilsKt;

public final class GeofencingClientWrapper {
    private final Context context;
    private final GeofenceEvents analytics;
    private final GeofencingClient geofencingClient;
    private PendingIntent geofencePendingIntent;

    public GeofencingClientWrapper(Context context, GeofenceEvents analytics) {
        this.context = context;
        this.analytics = analytics;
        geofencingClient = LocationServices.getGeofencingClient(context);
    }

    // Created on first use and reused afterwards
    private synchronized PendingIntent getGeofencePendingIntent() {
        if (geofencePendingIntent == null) {
            Intent intent = new Intent(context, GeofenceTransitionsReceiver.class);
            // FLAG_UPDATE_CURRENT keeps a single PendingIntent for this receiver and request code,
            // and removal by PendingIntent matches only fences that were added with that same one.
            geofencePendingIntent = PendingIntent.getBroadcast(context, 555, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return geofencePendingIntent;
    }

    @SuppressWarnings("unchecked")
    private GeofencingRequest createGeofencingRequest(List<? extends Geofence> geofenceList) {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // With dwell as the initial trigger, a device that is already inside a fence when it is
        // added gets a dwell transition after the loitering delay, not an immediate enter.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL);
        builder.addGeofences((List<Geofence>) geofenceList);
        return builder.build();
    }

    public final void removeGeofences() {
        if (geofencingClient != null) {
            Task<Void> task = geofencingClient.removeGeofences(getGeofencePendingIntent());
            if (task != null) {
                task.addOnSuccessListener(result -> analytics.geofencesRemoved());
            }
        }
    }

    @SuppressLint("MissingPermission")
    public final void addGeofences(List<? extends Geofence> geofenceList) {
        // Without fine location permission the call returns silently and nothing is registered,
        // even though the controller has already cached the list.
        if (!GeofenceUtilsKt.hasFineLocationPermission(context)) {
            return;
        }
        if (geofencingClient != null) {
            Task<Void> task = geofencingClient.addGeofences(createGeofencingRequest(geofenceList), getGeofencePendingIntent());
            if (task != null) {
                task.addOnSuccessListener(result -> analytics.geofencesAdded());
            }
        }
    }

}
