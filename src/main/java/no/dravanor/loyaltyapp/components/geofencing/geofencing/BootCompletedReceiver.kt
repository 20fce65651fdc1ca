/*
 * Restores geofences after a reboot. On BOOT_COMPLETED the receiver injects itself from the
 * application's geofencing component and asks GeofenceSyncManager to refresh them.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import no.dravanor.loyaltyapp.components.geofencing.di.GeofencingComponents

/**
 * BootCompletedReceiver listens to system BOOT_COMPLETED event and after the system has started
 * instructs [GeofenceSyncManager] to refresh geofences
 */
internal class BootCompletedReceiver : BroadcastReceiver() {

    @Inject
    lateinit var orchestrator: GeofenceSyncManager

    private fun injectDependencies(context: Context) {
        GeofencingComponents.getComponent(context.applicationContext as Application)
                .inject(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            // Injection happens only here, so orchestrator stays uninitialized for any other
            // action. Context is assumed non-null, and !! throws if it is null.
            injectDependencies(context!!)
            orchestrator.refreshGeofences()
        }
    }
}
