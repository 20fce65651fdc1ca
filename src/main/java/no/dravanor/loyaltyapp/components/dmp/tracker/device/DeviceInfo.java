/*
 * Reads the state of the running device and app for the tracker: app and OS version, screen
 * metrics, Wi-Fi connection, location providers and mode, Bluetooth, a non-loopback IP address and
 * notification permission. Version and display values are captured once in the constructor, while
 * the other getters query the system again on each call. Most readings fall back to null, false or
 * UNKNOWN when they are unavailable, so DeviceAttributes can copy the results straight into its
 * map.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.device;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.util.DisplayMetrics;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

class DeviceInfo {

    private final String osVersion;
    private final String appVersion;
    private final Integer appVersionCode;

    private final Context context;
    private final DisplayMetrics displayMetrics;

    public DeviceInfo(Context context) {
        this.context = context;

        PackageManager pm = this.context.getPackageManager();
        // Both stay null if the package lookup below fails, so getAppVersion can return null.
        String appVersion = null;
        Integer appVersionCode = null;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(this.context.getPackageName(), 0);
            appVersion = packageInfo.versionName;
            appVersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            h.a.a_2.c("System information constructed with a context that apparently doesn't exist.");
        }

        this.osVersion = Build.VERSION.RELEASE;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;

        this.displayMetrics = context.getResources().getDisplayMetrics();
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public DisplayMetrics getDisplayMetrics() {
        return this.displayMetrics;
    }

    public Boolean isWifiEnabled() {
        // Without the network-state permission the Wi-Fi state is reported as null (unknown)
        // rather than false.
        int permissionResult = this.context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE);
        if (permissionResult == PackageManager.PERMISSION_GRANTED) {
            // Delegates to NetworkClient, with WifiConnectedPredicate as the test applied to the
            // network info.
            return NetworkClient.checkNetworkInfo(this.context, WifiConnectedPredicate.getInstance());
        }
        return null;
    }

    public Boolean isLocationEnabled() {
    	try {
		    LocationManager lm = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
		    // The GPS provider and the network provider must both be on, so a device with only one
		    // of them enabled reports false.
		    return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
				    lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	    } catch (Exception e) {
	    	// Any failure, including a missing location service, is reported as false rather than
	    	// null.
	    	return false;
	    }
    }

    public String getLocationMode() {
    	try {
	    	// A failed settings read and an unmatched mode value both yield UNKNOWN.
	    	final int locationMode = Settings.Secure.getInt(this.context.getContentResolver(), Settings.Secure.LOCATION_MODE);
	    	switch (locationMode) {
			    case Settings.Secure.LOCATION_MODE_HIGH_ACCURACY:
			    	return "LOCATION_MODE_HIGH_ACCURACY";
			    case Settings.Secure.LOCATION_MODE_BATTERY_SAVING:
			    	return "LOCATION_MODE_BATTERY_SAVING";
			    case Settings.Secure.LOCATION_MODE_OFF:
			    	return "LOCATION_MODE_OFF";
			    case Settings.Secure.LOCATION_MODE_SENSORS_ONLY:
				    return "LOCATION_MODE_SENSORS_ONLY";
				default:
				    return "UNKNOWN";
		    }
	    } catch (Exception e) {
		    return "UNKNOWN";
	    }
    }

    public Boolean isBluetoothEnabled() {
        try {
            BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
            // Null when the device has no Bluetooth adapter, which keeps absent hardware distinct
            // from Bluetooth switched off.
            return (ba != null) ? ba.isEnabled() : null;
        } catch (SecurityException | NoClassDefFoundError ignore) {
            // A SecurityException or a missing Bluetooth class also yields null.
            return null;
        }
    }

    public String getIpAddress() {
        int permissionResult = this.context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE);
        if (permissionResult == PackageManager.PERMISSION_GRANTED) {
            try {
                // Returns the first non-loopback address in enumeration order, which may be IPv4
                // or IPv6. An IPv6 result can carry a %scope suffix, which DeviceAttributes
                // strips.
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress()) {
                            return inetAddress.getHostAddress().toString();
                        }
                    }
                }
            } catch (SocketException e) {
                String ex = "ip address not available due to " + e.getMessage();
                h.a.a_2.b(ex);
            }
        }
        // Null when the permission is missing, when no non-loopback address exists, or when
        // listing the interfaces threw.
        return null;
    }

	public Boolean isPushEnabled() {
		// Reports whether the user allows this app's notifications, read again on each call.
		final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
		return notificationManager.areNotificationsEnabled();
	}
}
