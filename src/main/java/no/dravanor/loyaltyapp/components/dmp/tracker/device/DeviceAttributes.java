/*
 * Flattens one DeviceInfo into a map of app, OS, connectivity, location, push and screen values,
 * with platform fixed to android. Each toMap call reads the DeviceInfo afresh into a new map.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.device;

import android.util.DisplayMetrics;

import java.util.HashMap;

public class DeviceAttributes {

    private final DeviceInfo deviceInfo;

    public DeviceAttributes(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public HashMap<String, Object> toMap() {
        HashMap<String, Object> deviceAttrs = new HashMap<>();

        deviceAttrs.put("app_version", deviceInfo.getAppVersion());
        deviceAttrs.put("os_version", deviceInfo.getOsVersion());
        deviceAttrs.put("platform", "android");
        // These Boolean readings can be null when DeviceInfo could not determine them, and are
        // then stored as null entries.
        deviceAttrs.put("wifi_enabled", deviceInfo.isWifiEnabled());
        deviceAttrs.put("bluetooth_enabled", deviceInfo.isBluetoothEnabled());
        deviceAttrs.put("push_enabled", deviceInfo.isPushEnabled());
        deviceAttrs.put("location_enabled", deviceInfo.isLocationEnabled());
        deviceAttrs.put("location_mode", deviceInfo.getLocationMode());

        // Of all the keys, only ip_address is left out when no address was found. A value such as
        // addr%wlan0 is stored as addr.
        final String ipAddress = deviceInfo.getIpAddress();
        // Drop the IPv6 scope id suffix, if any
        if (ipAddress != null)
            deviceAttrs.put("ip_address", ipAddress.split("%", 2)[0]);

        DisplayMetrics dm = deviceInfo.getDisplayMetrics();
        deviceAttrs.put("screen_height", dm.heightPixels);
        deviceAttrs.put("screen_width", dm.widthPixels);
        deviceAttrs.put("screen_dpi", dm.densityDpi);

        return deviceAttrs;
    }


}
