/*
 * Decides whether a fired geofence should produce a notification. evaluate loads the
 * fired-notification history from NotificationStore and runs the campaign's checks in a fixed
 * order. It returns a TransitionResult error with the first failing reason and the group
 * identifier, or, when every check passes, a notification with the localized title, body and deep
 * link. isInSendingWindow handles the day-of-week and time-of-day checks.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing

import com.google.android.gms.location.Geofence
import no.dravanor.loyaltyapp.components.geofencing.api.rro.GeofencingGroupRRO
import no.dravanor.loyaltyapp.components.geofencing.utils.getDayName
import no.dravanor.loyaltyapp.components.geofencing.utils.getHour
import no.dravanor.loyaltyapp.components.geofencing.utils.getMinute
import no.dravanor.loyaltyapp.components.geofencing.geofencing.store.NotificationStore

/**
 * GeofenceRulesEvaluator evaluates whether fired geofence constraints pass campaign rules or not
 */
class GeofenceRulesEvaluator(private val storage: NotificationStore) {

    /**
     * These reason strings are returned inside TransitionResult errors, so renaming one changes
     * the text that consumers receive.
     */
    companion object {
        private const val REASON_NOT_STARTED = "CAMPAIGN_NOT_STARTED"
        private const val REASON_ENDED = "CAMPAIGN_ENDED"
        private const val REASON_NOT_IN_WINDOW = "NOT_IN_SENDING_WINDOW"
        private const val REASON_INTERVAL_FAILED = "INTERVAL_FAILED"
        private const val REASON_TOTAL_LIMIT = "TOTAL_LIMIT_EXCEEDED"
        private const val REASON_DAILY_LIMIT = "DAILY_LIMIT_EXCEEDED"
        private const val REASON_WEEKLY_LIMIT = "WEEKLY_LIMIT_EXCEEDED"
        private const val REASON_INVALID_TRANSITION = "INVALID_TRANSITION_TYPE"
        private const val REASON_TRIGGERED_GROUP_MISSING = "TRIGGERED_GROUP_NO_LONGER_IN_CACHE"
    }

    private fun isInSendingWindow(rro: GeofencingGroupRRO, currentTime: Long): Boolean {
        val dayName = getDayName(currentTime)
        // Run times are matched by the three-letter day name from getDayName, so a campaign with
        // no entry for today never sends.
        val validTimes = rro.runTimes.filter { it.day == dayName }
        if (validTimes.isEmpty()) return false

        val hour = getHour(currentTime)
        val minutes = getMinute(currentTime)

        // run times are "HH:mm" strings
        for (time in validTimes) {
            // Hours come from characters 0–1 and minutes from characters 3–4; a value shorter than
            // five characters, or one with non-digits there, throws.
            val fromHour = time.from!!.substring(0..1).toInt()
            val toHour = time.to!!.substring(0..1).toInt()
            val fromMinute = time.from!!.substring(3..4).toInt()
            val toMinute = time.to!!.substring(3..4).toInt()

            // Bounds are inclusive, and every run time for today must contain the current time.
            // For example, with 09:30–17:00, a time of 17:00 passes but 17:05 fails because minute
            // 5 exceeds 0.
            if (hour < fromHour) return false
            if (hour == fromHour && minutes < fromMinute) return false

            if (hour > toHour) return false
            if (hour == toHour && minutes > toMinute) return false
        }

        return true
    }

    /**
     * Method verifies if the fired geofence needs to be shown or discarded
     *
     * @param rro              triggered geofence group, null if it is no longer cached
     * @param transitionType   geofence transition type, only [Geofence.GEOFENCE_TRANSITION_DWELL]
     * is accepted
     * @param language         language of the notification title and description
     */
    fun evaluate(rro: GeofencingGroupRRO?, transitionType: Int, language: String): TransitionResult {
        val allFired = storage.load()
        val now = System.currentTimeMillis()
        // Campaign start and end dates are compared in epoch seconds, so the milliseconds are
        // divided by 1000.
        val nowSeconds = now.div(1000)

        if (rro == null) return TransitionResult.error(REASON_TRIGGERED_GROUP_MISSING, "")

        if (transitionType != Geofence.GEOFENCE_TRANSITION_DWELL) return TransitionResult.error(REASON_INVALID_TRANSITION, rro.identifier)

        // A limit or interval of 0 turns off the matching check.
        if (rro.msgDailyLimit != 0 && allFired.countRecent(rro.identifier, now) >= rro.msgDailyLimit) return TransitionResult.error(REASON_DAILY_LIMIT, rro.identifier)

        if (rro.msgLimit != 0 && allFired.countFor(rro.identifier) >= rro.msgLimit) return TransitionResult.error(REASON_TOTAL_LIMIT, rro.identifier)

        if (rro.msgWeeklyLimit != 0 && allFired.countWithinWeek(rro.identifier, now) >= rro.msgWeeklyLimit) return TransitionResult.error(REASON_WEEKLY_LIMIT, rro.identifier)

        // The interval is given in hours but compared in minutes. For example, with
        // msgHourInterval 2, a notification sent 90 minutes ago gives 90 < 120, so the check
        // fails.
        if (rro.msgHourInterval != 0 && allFired.minutesSinceLast(rro.identifier, now) < rro.msgHourInterval * 60) return TransitionResult.error(REASON_INTERVAL_FAILED, rro.identifier)

        if (nowSeconds < rro.startDate) return TransitionResult.error(REASON_NOT_STARTED, rro.identifier)

        if (nowSeconds > rro.endDate) return TransitionResult.error(REASON_ENDED, rro.identifier)

        if (!isInSendingWindow(rro, now)) return TransitionResult.error(REASON_NOT_IN_WINDOW, rro.identifier)

        // The text is chosen only after all checks pass, in the requested language.
        val title = rro.getTitle(language)
        val description = rro.getBody(language)

        return TransitionResult.notification(title, description, rro.identifier, rro.deepLinkingScheme)
    }
}
