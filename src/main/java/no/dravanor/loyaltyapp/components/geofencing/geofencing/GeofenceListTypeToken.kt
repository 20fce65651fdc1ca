package no.dravanor.loyaltyapp.components.geofencing.geofencing

import com.google.gson.reflect.TypeToken
import no.dravanor.loyaltyapp.components.geofencing.api.rro.GeofencingGroupRRO
import java.util.ArrayList

/**
 * Used by [Gson] in [GeofenceCache] to deserialize data from [SharedPreferences]
 */
internal class GeofenceListTypeToken : TypeToken<ArrayList<GeofencingGroupRRO>>()
