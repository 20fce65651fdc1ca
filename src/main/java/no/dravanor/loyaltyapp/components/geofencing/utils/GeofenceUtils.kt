/*
 * Calendar-based helpers that read day names, hours and minutes and check for the same day, all in
 * the device's default time zone. The file also holds Context extensions for the location
 * permission, provider state and toasts.
 */
package no.dravanor.loyaltyapp.components.geofencing.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.support.v4.content.ContextCompat
import android.widget.Toast
import java.util.Calendar

/**
 * GeofenceRulesEvaluator matches run times against these three-letter names, so changing them
 * would stop every sending window from matching.
 */
internal fun getDayName(millis: Long): String {
    val c: Calendar = Calendar.getInstance()
    c.timeInMillis = millis
    return when (c.get(Calendar.DAY_OF_WEEK)) {
        Calendar.SUNDAY -> "Sun"
        Calendar.MONDAY -> "Mon"
        Calendar.TUESDAY -> "Tue"
        Calendar.WEDNESDAY -> "Wed"
        Calendar.THURSDAY -> "Thu"
        Calendar.FRIDAY -> "Fri"
        Calendar.SATURDAY -> "Sat"
        else -> throw NoSuchFieldError("CALENDAR DIDN'T BEHAVE TOO GOOD TODAY")
    }
}

internal fun Context.showToast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Compares year, month and day in the default time zone, so 23:59 and 00:01 on the following day
 * give false.
 */
internal fun isSameDay(previousNotification: Long, endFenceCauseTime: Long): Boolean {

    val firstCalendar = Calendar.getInstance()
    firstCalendar.timeInMillis = endFenceCauseTime

    val secondCalendar = Calendar.getInstance()
    secondCalendar.timeInMillis = previousNotification


    return firstCalendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR)
            && firstCalendar.get(Calendar.MONTH) == secondCalendar.get(Calendar.MONTH)
            && firstCalendar.get(Calendar.DAY_OF_MONTH) == secondCalendar.get(Calendar.DAY_OF_MONTH)
}

/**
 * Whether a notification fired at timestamp counts towards the daily limit at now: it fired on
 * the same calendar day.
 */
internal fun isRecent(timestamp: Long, now: Long): Boolean = isSameDay(timestamp, now)

/**
 * Checks only the fine location permission, not the coarse or background ones.
 */
internal fun Context.hasFineLocationPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

internal fun getMinute(millis: Long): Int {
    val c: Calendar = Calendar.getInstance()
    c.timeInMillis = millis

    return c.get(Calendar.MINUTE)
}

/**
 * HOUR_OF_DAY gives 0–23, so 3 PM reads as 15, which matches the HH part of run times.
 */
internal fun getHour(millis: Long): Int {
    val c: Calendar = Calendar.getInstance()
    c.timeInMillis = millis

    return c.get(Calendar.HOUR_OF_DAY)
}

internal fun Context.isLocationProviderEnabled(): Boolean {
    val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

    // Both providers must be enabled; the infix and evaluates both calls without short-circuiting.
    return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) and manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}
