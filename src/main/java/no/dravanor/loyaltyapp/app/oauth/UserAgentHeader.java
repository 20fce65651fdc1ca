package no.dravanor.loyaltyapp.app.oauth;

import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * The User-Agent sent to the backend: the app's package and version and the Android release,
 * e.g. "no.dravanor.loyaltyapp.loren_torg/1.0 (Android 15)". Without package info (AppModule2
 * passes null when it can't be read) the app part is "unknown".
 */
public final class UserAgentHeader {
    private final String value;

    public UserAgentHeader(PackageInfo packageInfo) {
        String app = packageInfo == null ? "unknown" : packageInfo.packageName + "/" + packageInfo.versionName;
        this.value = app + " (Android " + Build.VERSION.RELEASE + ")";
    }

    public String getValue() {
        return value;
    }
}
