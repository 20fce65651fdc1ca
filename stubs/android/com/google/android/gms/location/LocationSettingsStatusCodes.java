// Stand-in for com.google.android.gms.location.LocationSettingsStatusCodes (Google Play services
// location, a service of the device that can't run here); RESOLUTION_REQUIRED comes from
// CommonStatusCodes.
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public class LocationSettingsStatusCodes extends CommonStatusCodes {

    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;
}
