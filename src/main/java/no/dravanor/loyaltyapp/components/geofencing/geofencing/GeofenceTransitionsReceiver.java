/*
 * Broadcast receiver for geofence transition intents that passes each intent unchanged to the job
 * service's work queue, so handling runs as background work rather than inside onReceive.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class GeofenceTransitionsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        GeofenceTransitionsJobIntentService.Companion.enqueueWork(context, intent);
    }
}
