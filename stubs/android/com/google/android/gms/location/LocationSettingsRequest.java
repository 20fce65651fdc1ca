// Stand-in for com.google.android.gms.location.LocationSettingsRequest (Google Play services
// location, a service of the device that can't run here): the location requests whose settings
// are checked. The app asks only for high accuracy, which SettingsClient checks.
package com.google.android.gms.location;

public final class LocationSettingsRequest {

    public static final class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
