// Stand-in for com.facebook.FacebookSdk (Facebook SDK settings, a company's service; see
// appevents/AppEventsLogger): holds whether app events are logged automatically.
package com.facebook;

public final class FacebookSdk {
    private static boolean autoLogAppEventsEnabled = true;

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }
}
