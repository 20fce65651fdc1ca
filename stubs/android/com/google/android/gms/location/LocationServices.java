// Stand-in for com.google.android.gms.location.LocationServices (Google Play services location, a
// service of the device that can't run here): hands out the geofencing and settings clients below.
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public class LocationServices {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>();

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient();
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
