package no.dravanor.loyaltyapp.components.geofencing.geofencing

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import com.google.gson.Gson
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig
import no.dravanor.loyaltyapp.components.geofencing.api.rro.GeofencingGroupRRO
import java.util.concurrent.TimeUnit

/**
 * Class that encapsulates caching geofences to [SharedPreferences] and expiring cached data based on
 * timestamp [keyLastCheck] stored in [SharedPreferences]
 *
 * This class is also used to check if geofencing has been enabled
 */
class GeofenceCache(private val config: GeofencingConfig, private val context: Context) {

    /**
     * Renaming this file or any key leaves earlier stored values unreadable.
     */
    private val prefsName = "no.dravanor.loyaltyapp.components.geofences.check_update"
    private val keyLastCheck = "last_check_timestamp"
    private val keyFences = "cached_fences"
    private val keyEnabled = "is_enabled"

    /**
     * Helper method determining if cached content is expired using [geofencesCheckTimeIntervalDays]
     * configuration parameter
     */
    private fun isExpired(lastCheck: Long) =
            System.currentTimeMillis() > lastCheck + TimeUnit.DAYS.toMillis(config.geofencesCheckTimeIntervalDays().toLong())

    /**
     * activeNetworkInfo is null when there is no default network.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    private fun getPrefs() = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    /**
     * Saves passed geofence list to [SharedPreferences] via [Gson] serialization
     */
    fun saveFences(list: List<GeofencingGroupRRO>?) {
        // Null and empty input are both stored as an empty JSON array, so the key exists and
        // loadFences returns an empty list.
        if (list.isNullOrEmpty()) {
            getPrefs().edit().putString(keyFences, Gson().toJson(emptyList<GeofencingGroupRRO>())).apply()
        } else {
            getPrefs().edit().putString(keyFences, Gson().toJson(list)).apply()
        }
    }

    fun setEnabled(enabled: Boolean) {
        getPrefs().edit().putBoolean(keyEnabled, enabled).apply()
    }

    /**
     * Stays false until setEnabled has been called.
     */
    fun isEnabled() = getPrefs().getBoolean(keyEnabled, false)

    /**
     * Helper method to check if geofences should be fetched from API or not
     * returns false if there is no active internet connection, otherwise true if no timestamp
     * is stored or it is expired
     */
    fun shouldCheckUpdate(): Boolean {
        // While offline this returns false even if the cache has expired, so the old fences stay
        // in use.
        if (!isNetworkAvailable()) {
            return false
        }
        val lastCheck = getPrefs().getLong(keyLastCheck, 0)

        // 0 means no check was ever recorded. Only updateLastCheckTimestamp writes this value. For
        // example, with a 7-day interval and a last check at T, this turns true once now > T +
        // 604,800,000 ms.
        return lastCheck == 0L || isExpired(lastCheck)
    }

    /**
     * Deserializes cached geofences from [SharedPreferences] and return empty list if no cached data is available
     */
    fun loadFences(): List<GeofencingGroupRRO> {
        val fetchedData = getPrefs().getString(keyFences, null)

        fetchedData?.let {
            // The token keeps the element type at runtime. Without it, Gson would build generic
            // maps instead of GeofencingGroupRRO items.
            val itemType = GeofenceListTypeToken().getType()
            return Gson().fromJson(fetchedData, itemType)
        }

        return emptyList()
    }

    fun updateLastCheckTimestamp() {
        getPrefs().edit().putLong(keyLastCheck, System.currentTimeMillis()).apply()
    }
}
