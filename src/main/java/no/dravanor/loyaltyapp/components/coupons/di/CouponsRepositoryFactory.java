/*
 * Assembles the CouponsRepository at the centre of the coupons graph. Each get pulls a config,
 * API, settings, network client and store from five providers and passes them to
 * CouponsModule.provideCouponsRepository. Every provider is asked anew on each call, so which
 * instances repositories share depends on what those providers return.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsApi;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsSettings;
import no.dravanor.loyaltyapp.components.coupons.store.CouponStore;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

/**
 * This class is used by Dagger to inject an instance of the coupons repository.
 */
public final class CouponsRepositoryFactory implements Factory {
    private final CouponsModule module;
    private final Provider<CouponConfig> configProvider;
    private final Provider<CouponsApi> apiProvider;
    private final Provider<CouponsSettings> settingsProvider;
    private final Provider<NetworkClient> networkProvider;
    /**
     * Holds the provider given to the constructor as couponsMemoryCacheProvider.
     */
    private final Provider<CouponStore> cacheProvider;

    public CouponsRepositoryFactory(
        CouponsModule module,
        Provider<CouponConfig> configProvider,
        Provider<CouponsApi> apiProvider,
        Provider<CouponsSettings> settingsProvider,
        Provider<NetworkClient> networkProvider,
        Provider<CouponStore> couponsMemoryCacheProvider
    ) {
        // The asserts run only when the JVM has assertions enabled. Without them, a null provider
        // is stored and fails with a NullPointerException on the first get.
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert networkProvider != null;
        this.networkProvider = networkProvider;
        assert couponsMemoryCacheProvider != null;
        this.cacheProvider = couponsMemoryCacheProvider;
    }

    public static Factory<CouponsRepository> create(
        CouponsModule module,
        Provider<CouponConfig> configProvider,
        Provider<CouponsApi> apiProvider,
        Provider<CouponsSettings> settingsProvider,
        Provider<NetworkClient> networkProvider,
        Provider<CouponStore> couponsMemoryCacheProvider
    ) {
        return new CouponsRepositoryFactory(
            module, configProvider, apiProvider, settingsProvider, networkProvider, couponsMemoryCacheProvider
        );
    }

    @Override
    public Object get() {
        return provideCouponsRepository();
    }

    public CouponsRepository provideCouponsRepository() {
        // Java evaluates the providers left to right, config first and store last, before the
        // module runs. An exception in an earlier provider stops the later ones from being asked.
        // A null repository becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(
            module.provideCouponsRepository(configProvider.get(), apiProvider.get(), settingsProvider.get(), networkProvider.get(), cacheProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
