/*
 * Supplies the Retrofit-backed CouponsApi. Each get reads a CouponConfig from configProvider, and
 * CouponsModule.provideCouponsApi builds a Retrofit client from the config's base URL and
 * OkHttpClient and returns Retrofit's proxy implementation of CouponsApi.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsApi;

/**
 * This class is used by Dagger to inject an instance of the coupons API service.
 */
public final class CouponsApiFactory implements Factory {
    private final CouponsModule module;
    private final Provider<CouponConfig> configProvider;

    public CouponsApiFactory(CouponsModule module, Provider<CouponConfig> configProvider) {
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static Factory<CouponsApi> create(CouponsModule module, Provider<CouponConfig> configProvider) {
        return new CouponsApiFactory(module, configProvider);
    }

    @Override
    public Object get() {
        return provideCouponsApi();
    }

    /**
     * Each call builds a fresh Retrofit instance and Gson configuration. CouponsRepositoryFactory
     * receives the result through its apiProvider.
     */
    public CouponsApi provideCouponsApi() {
        return Preconditions.checkNotNull(module.provideCouponsApi(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
