// Stand-in for com.facebook.appevents.AppEventsLogger (Facebook app events, a company's service):
// the served SDK only runs once its content provider has initialised it before Application.onCreate,
// which Robolectric does not do. Here an app activation is only counted.
package com.facebook.appevents;

import android.app.Application;

public final class AppEventsLogger {
    private static int activations;

    public static void activateApp(Application application) {
        activations++;
    }
}
