/*
 * Dagger-style factory that builds a DeviceAttributes around a DeviceInfo taken from the injected
 * provider. Both get and createDeviceAttributes build a new instance on each call and pull a
 * DeviceInfo from the provider each time.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceAttributesFactory implements Factory<DeviceAttributes> {
    private final Provider<DeviceInfo> deviceInfoProvider;

    public DeviceAttributesFactory(Provider<DeviceInfo> deviceInfoProvider) {
        // This check runs only when Java assertions are enabled.
        assert deviceInfoProvider != null;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    public static Factory<DeviceAttributes> create(Provider<DeviceInfo> deviceInfoProvider) {
        return new DeviceAttributesFactory(deviceInfoProvider);
    }

    @Override
    public DeviceAttributes get() {
        return createDeviceAttributes();
    }

    public DeviceAttributes createDeviceAttributes() {
        return new DeviceAttributes(deviceInfoProvider.get());
    }
}
