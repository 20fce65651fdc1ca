/*
 * Builds a ShopApi by fetching a Retrofit from retrofitProvider and passing it to
 * ShopApiModule.apiService, which forwards to ApiDependencies.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.shops.api.ShopApi;
import retrofit2.Retrofit;

public final class ShopApiServiceFactory implements Factory {
    private static final boolean $assertionsOff;
    private final ShopApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    static {
        $assertionsOff = true;
    }

    public ShopApiServiceFactory(ShopApiModule module, Provider<Retrofit> retrofitProvider) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!$assertionsOff && retrofitProvider == null) {
                throw new AssertionError();
            } else {
                this.retrofitProvider = retrofitProvider;
            }
        }
    }

    public ShopApi provideApiService() {
        return Preconditions.checkNotNull(this.module.apiService(this.retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that callers use in place of the constructor; it returns the instance
     * typed as Factory<ShopApi>.
     */
    public static Factory<ShopApi> create(ShopApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ShopApiServiceFactory(module, retrofitProvider);
    }

    @Override
    public Object get() {
        return provideApiService();
    }
}
