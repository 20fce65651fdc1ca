/*
 * Turns Facebook automatic app-event logging and Firebase Analytics collection on or off together,
 * based on the user's cookie_tracking consent. updateConsents pulls the consents map from a user
 * and ignores users without one. updateCookieConsents reads the flag and applies it to both SDKs.
 */
package no.dravanor.loyaltyapp.components.identity.profile

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.internal.LinkedTreeMap

import app.logging.Logger

import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO

class ProfileConsentsUpdater(private val context: Context) {

    private val analytics = FirebaseAnalytics.getInstance(context)

    private fun isCookieTrackingEnabled(consents: HashMap<String, Any>): Boolean {
        // The consent value may arrive as a Gson LinkedTreeMap from parsed JSON or as a HashMap.
        // Any other type, or a missing key, counts as not consented.
        val cookieTracking = when (consents["cookie_tracking"]) {
            is LinkedTreeMap<*, *> -> (consents["cookie_tracking"] as LinkedTreeMap<*, *>)
            is HashMap<*, *> -> consents["cookie_tracking"] as HashMap<*, *>
            else -> return false
        }

        // A missing or non-Boolean status throws here, and updateCookieConsents swallows it, so
        // neither SDK setting changes.
        return cookieTracking["status"]!! as Boolean
    }

    fun updateCookieConsents(consents: HashMap<String, Any>) {
        try {
            val enabled = isCookieTrackingEnabled(consents)

            Logger.d("Updating cookie consents: $enabled")

            com.facebook.FacebookSdk.setAutoLogAppEventsEnabled(enabled)
            analytics.setAnalyticsCollectionEnabled(enabled)
        } catch (e: Exception) {}
    }

    fun updateConsents(user: UserRRO) {
        val consents = user.consents?.consents
        if (consents != null) {
            updateCookieConsents(consents)
        }
    }
}
