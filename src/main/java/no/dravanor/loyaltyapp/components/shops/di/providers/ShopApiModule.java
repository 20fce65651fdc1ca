/*
 * Forwards both of its methods to an ApiDependencies supplied at construction, so the interceptor
 * and the ShopApi come from whatever implements that interface.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import no.dravanor.loyaltyapp.components.shops.api.ShopApi;
import retrofit2.Retrofit;

public class ShopApiModule {
    private final ApiDependencies apiDependencies;

    public ShopApiModule(ApiDependencies apiDependencies) {
        this.apiDependencies = apiDependencies;
    }

    public okhttp3.Interceptor okHttpClient() {
        return this.apiDependencies.okHttpClient();
    }

    /**
     * The Retrofit instance is passed through unchanged.
     */
    public ShopApi apiService(Retrofit retrofit) {
        return this.apiDependencies.apiService(retrofit);
    }

    public interface ApiDependencies {
        okhttp3.Interceptor okHttpClient();

        ShopApi apiService(Retrofit retrofit);
    }
}
