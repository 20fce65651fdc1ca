/*
 * Builds every provider once, in its constructor, and then answers each getter with one get() on
 * the matching field. The constructor chains the factories so that later ones take earlier
 * providers as inputs: config and context first, then the phone number pieces, then the networking
 * stack up to the API, and last the formatter chain. The graph holds no other state, so what a
 * getter returns depends on the factory and any caching behind that provider.
 */
package no.dravanor.loyaltyapp.components.shops.component;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.Locale;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.api.ShopEvents;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;
import no.dravanor.loyaltyapp.components.shops.AddressFormatter;
import no.dravanor.loyaltyapp.components.shops.PhoneNumberFormatter;
import no.dravanor.loyaltyapp.components.shops.PhoneNumberFormatter_Factory;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import no.dravanor.loyaltyapp.components.shops.api.ShopApi;
import no.dravanor.loyaltyapp.components.shops.di.providers.ContextFactory;
import no.dravanor.loyaltyapp.components.shops.di.providers.GsonFactory;
import no.dravanor.loyaltyapp.components.shops.di.providers.LocaleFactory;
import no.dravanor.loyaltyapp.components.shops.di.providers.NetworkModule;
import no.dravanor.loyaltyapp.components.shops.di.providers.NetworkingFactory;
import no.dravanor.loyaltyapp.components.shops.di.providers.OkHttpClientFactory;
import no.dravanor.loyaltyapp.components.shops.di.providers.RetrofitFactory;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopAdapterFactory;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopApiModule;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopApiServiceFactory;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopAppModule;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopDetailFactory;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopHttpClientFactory;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopIdentityFactory;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopPickerBuilderFactory;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopPickerFactory;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopPresenterModule;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopPresenterProviderFactory;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopSessionFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app-wide shops graph, wired from its four modules. The phone number metadata, the Retrofit
 * client and the shop API are made once (DoubleCheck); the rest anew on each call.
 */
public final class ComponentDependenciesImpl implements ComponentDependencies {
    private final Provider<ShopsConfig> shopsConfigProvider;
    private final Provider<Context> contextProvider;
    private final Provider<PhoneNumberUtil> helperProvider;
    private final Provider<PhoneNumberUtil.PhoneNumberFormat> dialogBuilderProvider;
    private final Provider<Locale> localeProvider;
    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;
    private final Provider<ShopEvents> shopEventsProvider;
    private final Provider<RefreshTokenDelegate> refreshTokenDelegateProvider;
    private final Provider<NetworkClient> networkClientProvider;
    private final Provider<ShopApi> shopApiProvider;
    private final Provider<AddressFormatter> addressFormatterProvider;

    public ComponentDependenciesImpl(ShopAppModule appModule, NetworkModule networkModule,
                                     ShopApiModule apiModule, ShopPresenterModule presenterModule) {
        // The config provider comes first because the picker builder, locale, events, token
        // delegate, HTTP client and Retrofit factories all take it.
        shopsConfigProvider = ShopSessionFactory.create(appModule);
        // Context is needed next, by the PhoneNumberUtil factory, the error resolver, the network
        // client and the phone number formatter.
        contextProvider = ContextFactory.create(appModule);
        // DoubleCheck runs the wrapped factory on the first get() only, under a lock, and returns
        // that result afterwards, so every formatter made here shares one PhoneNumberUtil.
        helperProvider = DoubleCheck.provider(ShopPickerFactory.create(appModule, contextProvider));
        dialogBuilderProvider = ShopPickerBuilderFactory.create(appModule, shopsConfigProvider);
        localeProvider = LocaleFactory.create(appModule, shopsConfigProvider);
        errorMessageResolverProvider = ShopAdapterFactory.create(appModule, contextProvider);
        shopEventsProvider = ShopDetailFactory.create(appModule, shopsConfigProvider);
        refreshTokenDelegateProvider = ShopIdentityFactory.create(appModule, shopsConfigProvider);
        networkClientProvider = NetworkingFactory.create(networkModule, contextProvider);
        // The OkHttpClient and Gson providers stay local because only the Retrofit factory uses
        // them; the HTTP client factory also takes the API module's own client factory.
        Provider<OkHttpClient> okHttpClientProvider = OkHttpClientFactory.create(networkModule, shopsConfigProvider, ShopHttpClientFactory.create(apiModule));
        Provider<Gson> gsonProvider = GsonFactory.create(networkModule);
        // Because Retrofit is memoised, its factory runs at most once per graph, and so does
        // anything it asks of the OkHttpClient and Gson providers while building.
        Provider<Retrofit> retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModule, shopsConfigProvider, okHttpClientProvider, gsonProvider));
        // Memoised on top of the single Retrofit, so every shopApi() call returns the one service
        // built on first use.
        shopApiProvider = DoubleCheck.provider(ShopApiServiceFactory.create(apiModule, retrofitProvider));
        // Feeds the AddressFormatter provider below, built from the context, the shared
        // PhoneNumberUtil, the format that dialogBuilderProvider gives and the locale.
        Provider<PhoneNumberFormatter> phoneNumberFormatterProvider = PhoneNumberFormatter_Factory.create(contextProvider, helperProvider, dialogBuilderProvider, localeProvider);
        // The presenter module turns the phone number formatter provider into the AddressFormatter
        // that addressFormatter() returns.
        addressFormatterProvider = ShopPresenterProviderFactory.create(presenterModule, phoneNumberFormatterProvider);
    }

    @Override
    public ShopsConfig shopsConfig() {
        // Each getter calls get() at call time, so whether a call yields a fresh object depends on
        // the factory behind any provider not wrapped in DoubleCheck.
        return shopsConfigProvider.get();
    }

    @Override
    public ErrorMessageResolver errorMessageResolver() {
        return errorMessageResolverProvider.get();
    }

    @Override
    public AddressFormatter addressFormatter() {
        return addressFormatterProvider.get();
    }

    @Override
    public Context context() {
        return contextProvider.get();
    }

    @Override
    public PhoneNumberUtil helper() {
        return helperProvider.get();
    }

    @Override
    public PhoneNumberUtil.PhoneNumberFormat dialogBuilder() {
        return dialogBuilderProvider.get();
    }

    @Override
    public Locale locale() {
        return localeProvider.get();
    }

    @Override
    public NetworkClient networkClient() {
        return networkClientProvider.get();
    }

    @Override
    public RefreshTokenDelegate refreshTokenDelegate() {
        return refreshTokenDelegateProvider.get();
    }

    @Override
    public ShopApi shopApi() {
        return shopApiProvider.get();
    }

    @Override
    public ShopEvents shopEvents() {
        return shopEventsProvider.get();
    }
}
