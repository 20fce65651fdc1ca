package no.dravanor.loyaltyapp.components.shops.di.providers;

import no.dravanor.loyaltyapp.components.shops.api.ShopApi;
import retrofit2.Retrofit;

/**
 * Passes both calls straight to ApiDependencies. A null apiDependencies fails with
 * NullPointerException on the first call, not in the constructor.
 */
public class ShopApiModule {
    private final ApiDependencies apiDependencies;

    public ShopApiModule(ApiDependencies apiDependencies) {
        this.apiDependencies = apiDependencies;
    }

    public e.u okHttpClient() {
        return this.apiDependencies.okHttpClient();
    }

    public ShopApi apiService(Retrofit retrofit) {
        return this.apiDependencies.apiService(retrofit);
    }

    public interface ApiDependencies {
        e.u okHttpClient();

        ShopApi apiService(Retrofit retrofit);
    }
}
