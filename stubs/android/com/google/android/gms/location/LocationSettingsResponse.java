// Stand-in for com.google.android.gms.location.LocationSettingsResponse (Google Play services
// location, a service of the device that can't run here): the answer that the settings are met.
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
