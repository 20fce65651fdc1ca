/*
 * Dagger-style factory that builds a new DeviceInfo from the injected Context provider on each get
 * call. Version and display values are therefore read again for each instance.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.device;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoFactory implements Factory<DeviceInfo> {
    private final Provider<Context> contextProvider;

    public DeviceInfoFactory(Provider<Context> contextProvider) {
        // This check runs only when Java assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<DeviceInfo> create(Provider<Context> contextProvider) {
        return new DeviceInfoFactory(contextProvider);
    }

    @Override
    public DeviceInfo get() {
        return createDeviceInfo();
    }

    public DeviceInfo createDeviceInfo() {
        return new DeviceInfo(contextProvider.get());
    }
}
