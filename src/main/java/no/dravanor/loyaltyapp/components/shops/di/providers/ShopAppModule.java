/*
 * Application-level provider methods for the shop feature. Most derive their value from the
 * ShopsConfig passed in, while provideShop reads the config from the application and
 * provideContext returns the context cached at construction. Apart from the two fields set in the
 * constructor, no method keeps a result between calls.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import android.app.Application;
import android.content.Context;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.Locale;

import no.dravanor.loyaltyapp.components.analytics.api.ShopEvents;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.networking2.errors.NetworkErrorMapper;
import no.dravanor.loyaltyapp.components.shops.ShopsComponent;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import no.dravanor.loyaltyapp.components.shops.ShopErrorMessageResolver;

public class ShopAppModule {
    private final ShopsComponent application;
    private final Context context;

    /**
     * The cast throws ClassCastException unless the application is a ShopsComponent. The context
     * kept is whatever getApplicationContext() returns at construction.
     */
    public ShopAppModule(Application application) {
        this.application = (ShopsComponent) application;
        this.context = application.getApplicationContext();
    }

    /**
     * Asks the application each time, so the config is whatever getShopsComponent() returns at
     * that moment.
     */
    public ShopsConfig provideShop() {
        return this.application.getShopsComponent();
    }

    public PhoneNumberUtil.PhoneNumberFormat provideDialogBuilder(ShopsConfig shopsConfig) {
        return shopsConfig.getPhoneNumberFormat();
    }

    /**
     * Calls createInstance with the given context on each invocation; the module keeps no copy.
     */
    public PhoneNumberUtil provideHelper(Context context) {
        return PhoneNumberUtil.createInstance(context);
    }

    /**
     * Returns the stored application context rather than an activity context.
     */
    public Context provideContext() {
        return this.context;
    }

    public Locale provideLocale(ShopsConfig shopsConfig) {
        return shopsConfig.getLocale();
    }

    /**
     * Creates a new resolver and a new NetworkErrorMapper on every call, both using the context
     * passed in.
     */
    public ErrorMessageResolver provideAdapter(Context context) {
        return new ShopErrorMessageResolver(context, new NetworkErrorMapper(context));
    }

    /**
     * The ShopEvents value is whatever the config's apiConfig() returns.
     */
    public ShopEvents provideSession(ShopsConfig shopsConfig) {
        return shopsConfig.apiConfig();
    }

    /**
     * The RefreshTokenDelegate is the value of the config's getUserSession().
     */
    public RefreshTokenDelegate provideIdentity(ShopsConfig shopsConfig) {
        return shopsConfig.getUserSession();
    }
}
