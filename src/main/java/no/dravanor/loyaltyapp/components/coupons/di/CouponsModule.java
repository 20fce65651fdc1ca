/*
 * Holds the construction logic for the coupons dependency graph, and each factory in this package
 * calls one of its methods with values taken from its own providers. Most objects derive from a
 * CouponConfig supplied by the application, which gives the base URL, HTTP client, session
 * provider, API key and analytics. CouponsRepository sits in the middle, and the category loader,
 * category component and dates repository are built on top of it.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.app.Application;
import android.content.Context;

import java.util.List;

import no.dravanor.loyaltyapp.components.analytics.api.OfferEvents;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.CouponErrorMessageProvider;
import no.dravanor.loyaltyapp.components.coupons.CouponsContentProvider;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsApi;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsEnvelope;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsSettings;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.api.serialization.BooleanDeserializer;
import no.dravanor.loyaltyapp.components.coupons.api.serialization.BooleanSerializer;
import no.dravanor.loyaltyapp.components.coupons.store.CouponStore;
import no.dravanor.loyaltyapp.components.coupons.categories.core.CategoriesComponent;
import no.dravanor.loyaltyapp.components.coupons.categories.domain.CategoryListLoader;
import no.dravanor.loyaltyapp.components.coupons.details.data.CouponDatesRepository;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;
import no.dravanor.loyaltyapp.components.networking2.errors.NetworkErrorMapper;
import no.dravanor.loyaltyapp.components.networking2.model.ClientAuth;
import no.dravanor.loyaltyapp.components.networking2.serialization.RequestTypeAdapter;
import no.dravanor.loyaltyapp.components.networking2.serialization.ResponseTypeAdapter;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CouponsModule {
    /**
     * The application, cast once. Its only use is provideCouponsConfig, which reads the config
     * from it.
     */
    private final CouponsContentProvider application;
    private final Context context;

    /**
     * Throws ClassCastException at construction if the application does not implement
     * CouponsContentProvider. The context kept is the application context rather than any
     * activity.
     */
    public CouponsModule(final Application application) {
        this.application = (CouponsContentProvider) application;
        this.context = application.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /**
     * UI error text comes from a CouponErrorMessageProvider, which maps network errors through a
     * NetworkErrorMapper built on the same context.
     */
    public ErrorMessageResolver provideUiHelper(Context context) {
        return new CouponErrorMessageProvider(context, new NetworkErrorMapper(context));
    }

    /**
     * The parameters take config first, but the constructor takes it last. Keep the two orders
     * apart when adding a dependency.
     */
    public CouponsRepository provideCouponsRepository(final CouponConfig config, final CouponsApi api, final CouponsSettings settings, final NetworkClient network, final CouponStore cache) {
        return new CouponsRepository(api, settings, network, cache, config);
    }

    /**
     * The settings take the config's session provider and API key as they stand when this method
     * runs.
     */
    public CouponsSettings provideCouponsSettings(final CouponConfig config) {
        return new CouponsSettings(config.getSessionProvider(), config.getApiKey());
    }

    public CategoriesComponent provideCategoryStore(CouponsRepository repo) {
        return new CategoriesComponent(repo);
    }

    public CouponsApi provideCouponsApi(CouponConfig config) {
        // Gson with envelope and boolean adapters and the API's date format
        return new Retrofit.Builder()
                .baseUrl(config.getApiBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(new com.google.gson.GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                        .registerTypeAdapter(CouponsEnvelope.class, new ResponseTypeAdapter(CouponsEnvelope.getRootKey(), CouponsEnvelope.class))
                        .registerTypeAdapter(CouponsEnvelope.class, new RequestTypeAdapter(CouponsEnvelope.getRootKey(), CouponsEnvelope.class))
                        .registerTypeAdapter(ClientAuth.class, new ResponseTypeAdapter(ClientAuth.getRootKey(), ClientAuth.class))
                        .registerTypeAdapter(ClientAuth.class, new RequestTypeAdapter(ClientAuth.getRootKey(), ClientAuth.class))
                        .registerTypeAdapter(Boolean.class, new BooleanSerializer())
                        .registerTypeAdapter(Boolean.class, new BooleanDeserializer())
                        .setDateFormat("yyyy-MM-dd")
                        .create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(config.getOkHttpClient())
                .build()
                .create(CouponsApi.class);
    }

    /**
     * Returns the config object held by the application. A null is caught by CouponsConfigFactory.
     */
    public CouponConfig provideCouponsConfig() {
        return this.application.getContent();
    }

    /**
     * Builds the coupon dates repository on top of the coupons repository.
     * CouponDetailsPresenterFactory is its caller.
     */
    public CouponDatesRepository provideDetailsPresenter(CouponsRepository couponsRepository) {
        return new CouponDatesRepository(couponsRepository);
    }

    /**
     * Builds the network client from the injected context.
     */
    public NetworkClient provideNetworkMonitor(Context context) {
        return new NetworkClient(context);
    }

    /**
     * Package-private, unlike the other providers, so only same-package code such as
     * CouponsCacheFactory can call it. Each call makes a separate store.
     */
    CouponStore provideCouponsCache() {
        return new CouponStore();
    }

    /**
     * Exposes the CategoryListLoader only as a CachedCouponsOperation over a category list, the
     * type CategoriesModule expects.
     */
    public CachedCouponsOperation<List<Category>> provideCategorySource(final CouponsRepository couponsRepository) {
        return new CategoryListLoader(couponsRepository);
    }

    /**
     * Reads the same config accessor that provideCouponsSettings uses for the settings.
     */
    public SessionProvider provideIdentityStore(final CouponConfig config) {
        return config.getSessionProvider();
    }

    /**
     * The OfferEvents given to the categories presenter come from the config's analytics.
     */
    public OfferEvents provideSessionStore(CouponConfig config) {
        return config.getAnalytics();
    }
}
