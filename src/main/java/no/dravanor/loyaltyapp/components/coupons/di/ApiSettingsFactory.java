/*
 * Supplies CouponsSettings for injection. Each get call reads a CouponConfig from configProvider
 * and passes it to CouponsModule.provideCouponsSettings, which builds the settings from the
 * config's session provider and API key. A null result is rejected before it reaches the caller.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsSettings;

public final class ApiSettingsFactory implements Factory {
    private final CouponsModule module;
    private final Provider<CouponConfig> configProvider;
    /**
     * This class is used by Dagger to inject an instance of the coupons API settings.
     */
    public ApiSettingsFactory(CouponsModule module, Provider<CouponConfig> configProvider) {
        // The asserts check arguments only when the JVM runs with assertions enabled. Without
        // them, a null module or provider is stored and fails on the first get.
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static Factory<CouponsSettings> create(CouponsModule module, Provider<CouponConfig> configProvider) {
        return new ApiSettingsFactory(module, configProvider);
    }

    @Override
    public Object get() {
        return provideCouponsSettings();
    }

    public CouponsSettings provideCouponsSettings() {
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // module returns null, so injection fails here rather than passing null on to a dependent.
        return Preconditions.checkNotNull(
            module.provideCouponsSettings(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
