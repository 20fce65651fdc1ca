/*
 * Keeps the device's registered geofences in step with the server and the cached settings.
 * refreshGeofences is the entry point: with fine location permission and geofencing enabled in the
 * cache, it either fetches fresh fences or reuses the cached ones, and otherwise it stops the GPS
 * listener. Both the fetch and cache paths end in applyGeofences. That method hooks a GPS listener
 * that reruns the refresh when the location provider turns on, and then hands the fence list to
 * the registration controller.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import no.dravanor.loyaltyapp.components.geofencing.api.GeofencingDataSource;
import no.dravanor.loyaltyapp.components.geofencing.api.rro.GeofencingGroupRRO;
import no.dravanor.loyaltyapp.components.geofencing.utils.GeofenceUtilsKt;

import retrofit2.Response;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class GeofenceSyncManager {
    private final GeofenceCache geofencingDataStorage;
    private final GeofencingDataSource geofencingManager;
    private final GeofenceRegistrationController geofencingTracker;
    private final GpsStatusMonitor gpsStatusMonitor;
    private final Context context;

    public GeofenceSyncManager(GeofenceCache geofencingDataStorage,
                               GeofencingDataSource geofencingManager,
                               GeofenceRegistrationController geofencingTracker,
                               GpsStatusMonitor gpsStatusMonitor,
                               Context context) {
        this.geofencingDataStorage = geofencingDataStorage;
        this.geofencingManager = geofencingManager;
        this.geofencingTracker = geofencingTracker;
        this.gpsStatusMonitor = gpsStatusMonitor;
        this.context = context;
    }

    private void applyGeofences(List<GeofencingGroupRRO> newFences) {
        // startListening does nothing while the listener is already registered, so later refreshes
        // keep the first callback.
        gpsStatusMonitor.startListening(() -> {
            refreshGeofences();
            return Unit.INSTANCE;
        });
        // A null list means there is no fresh data, so the cached fences are registered again
        // instead.
        geofencingTracker.registerGeofences(newFences == null ? geofencingDataStorage.loadFences() : newFences);
    }

    private void fetchGeofences() {
        // The request runs on the io scheduler and results are handled on the main thread, which
        // the delayed Handler in the registration controller needs.
        geofencingManager.fetchGeofences().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                (Response<List<GeofencingGroupRRO>> response) -> {
                    if (response.isSuccessful()) {
                        // The check timestamp is updated only on a successful response, while
                        // failed responses and errors fall back to the cached fences without
                        // touching it.
                        geofencingDataStorage.updateLastCheckTimestamp();
                        applyGeofences(response.body());
                    } else {
                        applyGeofences(null);
                    }
                },
                error -> applyGeofences(null));
    }

    public final void refreshGeofences() {
        if (GeofenceUtilsKt.hasFineLocationPermission(context) && geofencingDataStorage.isEnabled()) {
            if (geofencingDataStorage.shouldCheckUpdate()) {
                fetchGeofences();
            } else {
                applyGeofences(null);
            }
        } else {
            // Without permission, or with geofencing disabled, registered fences are not removed
            // here; only stop clears them.
            gpsStatusMonitor.stopListening();
        }
    }

    /**
     * Starts syncing, at app launch and when onboarding turns geofencing on: a refresh that also
     * starts the GPS listener.
     */
    public final void start() {
        refreshGeofences();
    }

    /**
     * Stops the GPS listener before removing every fence registered through the wrapper; the
     * cached list is left as it is.
     */
    public final void stop() {
        gpsStatusMonitor.stopListening();
        geofencingTracker.clearGeofences();
    }

}
