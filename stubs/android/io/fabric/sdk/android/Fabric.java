/*
 * Stand-in for Fabric's io.fabric.sdk.android.Fabric (not served by Maven Central): with() starts
 * the given kits for the app; only the member the app calls.
 */
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
