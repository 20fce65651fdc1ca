/*
 * Stand-in for Fabric's io.fabric.sdk.android.Kit (not served by Maven Central): a service that
 * Fabric.with starts.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
