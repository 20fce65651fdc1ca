// Stand-in for com.google.android.gms.location.GeofencingClient (Google Play services location, a
// service of the device that can't run here): holds the registered fences, each with the
// PendingIntent its transitions are sent to, as Play services does for the app. A test or the
// start fires a transition by sending that PendingIntent with the event's extras (see
// GeofencingEvent).
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class GeofencingClient {

    private static final Map<String, PendingIntent> registered = new LinkedHashMap<>();

    GeofencingClient() {
    }

    /** The fences registered now, by request id, with the PendingIntent each one fires. */
    public static synchronized Map<String, PendingIntent> registeredFences() {
        return new LinkedHashMap<>(registered);
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        synchronized (GeofencingClient.class) {
            for (Geofence geofence : request.getGeofences()) {
                registered.put(geofence.getRequestId(), pendingIntent);
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        synchronized (GeofencingClient.class) {
            registered.values().removeIf(pendingIntent::equals);
        }
        return Tasks.forResult(null);
    }
}
