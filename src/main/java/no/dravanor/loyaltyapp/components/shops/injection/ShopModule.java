/*
 * Supplies the shop feature's wiring from one Context and one ShopsConfig: the auth interceptor
 * for the HTTP client, the ShopApi built on a given Retrofit instance, and the address formatter.
 * Each method creates a new object per call, and all of them share the same config.
 */
package no.dravanor.loyaltyapp.components.shops.injection;

import android.content.Context;

import okhttp3.Interceptor;

import no.dravanor.loyaltyapp.components.shops.AddressFormatter;
import no.dravanor.loyaltyapp.components.shops.PhoneNumberFormatter;
import no.dravanor.loyaltyapp.components.shops.ShopAddressFormatter;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import no.dravanor.loyaltyapp.components.shops.api.ShopApi;
import no.dravanor.loyaltyapp.components.shops.api.loyalty.AuthHeaderInterceptor;
import no.dravanor.loyaltyapp.components.shops.api.loyalty.LoyaltyApi;
import no.dravanor.loyaltyapp.components.shops.api.loyalty.LoyaltyShopApi;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopApiModule;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopPresenterModule;

import retrofit2.Retrofit;

public class ShopModule implements ShopApiModule.ApiDependencies, ShopPresenterModule.PresenterFactory {

    private Context context;
    private ShopsConfig config;

    public ShopModule(Context context, ShopsConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public Interceptor okHttpClient() {
        // Requests that pass through the returned interceptor carry the API key header and, when a
        // token exists, the bearer token header.
        return new AuthHeaderInterceptor(config);
    }

    @Override
    public ShopApi apiService(Retrofit retrofit) {
        // Retrofit generates LoyaltyApi, which is then wrapped so that callers see only the
        // ShopApi contract.
        return new LoyaltyShopApi(retrofit.create(LoyaltyApi.class));
    }

    @Override
    public AddressFormatter createPresenter(PhoneNumberFormatter formatter) {
        // Passes the module's context and config through unchanged, together with the supplied
        // phone number formatter.
        return new ShopAddressFormatter(context, config, formatter);
    }
}
