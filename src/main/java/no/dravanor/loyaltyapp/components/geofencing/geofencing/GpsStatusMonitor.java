/*
 * Watches the location provider setting through the providers-changed broadcast and runs a stored
 * callback when the provider goes from off to on. startListening records the callback and the
 * current state, then registers the receiver, and stopListening unregisters it and drops the
 * callback. The receiver's enabled flag serves as the registration state, so repeated start or
 * stop calls do nothing.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import no.dravanor.loyaltyapp.components.geofencing.utils.GeofenceUtilsKt;

public final class GpsStatusMonitor {

    private final GpsStatusReceiver receiver;
    private Function0<Unit> gpsCallback;
    /**
     * Last known provider state, so the callback fires only on a change to enabled and not on
     * every broadcast.
     */
    private boolean gpsEnabled;
    private final Context context;

    public GpsStatusMonitor(Context context) {
        this.context = context;
        gpsEnabled = GeofenceUtilsKt.isLocationProviderEnabled(context);
        receiver = new GpsStatusReceiver(enabled -> {
            updateCallback(enabled);
            return Unit.INSTANCE;
        });
    }

    private void updateCallback(boolean value) {
        // For example, a stored false followed by a true broadcast fires the callback once, a
        // second true changes nothing, and a change from true to false only updates the state.
        if (gpsEnabled != value) {
            gpsEnabled = value;
            if (gpsEnabled) {
                Function0<Unit> callback = gpsCallback;
                if (callback != null) {
                    callback.invoke();
                }
            }
        }
    }

    public final void stopListening() {
        if (!receiver.isEnabled()) {
            return;
        }
        // The enabled-flag guard matters because unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        context.unregisterReceiver(receiver);
        gpsCallback = null;
        receiver.setEnabled(false);
    }

    public final void startListening(Function0<Unit> gpsEnabled) {
        if (receiver.isEnabled()) {
            return;
        }
        gpsCallback = gpsEnabled;
        // The state is read again at registration, so a provider that was turned on while not
        // listening does not count as a later change.
        this.gpsEnabled = GeofenceUtilsKt.isLocationProviderEnabled(context);
        context.registerReceiver(receiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        receiver.setEnabled(true);
    }

    public static final class GpsStatusReceiver extends BroadcastReceiver {

        /**
         * Set only by the monitor to record whether it has registered this receiver, and onReceive
         * does not read it.
         */
        private boolean enabled;
        private final Function1<? super Boolean, Unit> callback;

        public GpsStatusReceiver(Function1<? super Boolean, Unit> callback) {
            this.callback = callback;
        }

        public final void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public final boolean isEnabled() {
            return enabled;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                throw new NullPointerException();
            }
            // Broadcasts with other actions are ignored, and the callback gets the provider state
            // read at this moment, not a value taken from the intent.
            if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
                if (context == null) {
                    throw new NullPointerException();
                }
                callback.invoke(GeofenceUtilsKt.isLocationProviderEnabled(context));
            }
        }

    }
}
