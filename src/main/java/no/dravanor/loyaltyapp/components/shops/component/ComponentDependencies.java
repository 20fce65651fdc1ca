/*
 * Read-only view of the shops graph: each method hands out one dependency, and
 * ComponentDependenciesImpl answers each by calling get() on its matching Provider.
 */
package no.dravanor.loyaltyapp.components.shops.component;

import android.content.Context;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.Locale;

import no.dravanor.loyaltyapp.components.analytics.api.ShopEvents;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;
import no.dravanor.loyaltyapp.components.shops.AddressFormatter;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import no.dravanor.loyaltyapp.components.shops.api.ShopApi;

/**
 * What the app-wide shops graph hands each shop list screen.
 */
public interface ComponentDependencies {

    ShopsConfig shopsConfig();

    ErrorMessageResolver errorMessageResolver();

    AddressFormatter addressFormatter();

    Context context();

    /**
     * In ComponentDependenciesImpl this is DoubleCheck-backed, so every call returns the same
     * PhoneNumberUtil.
     */
    PhoneNumberUtil helper();

    PhoneNumberUtil.PhoneNumberFormat dialogBuilder();

    Locale locale();

    NetworkClient networkClient();

    RefreshTokenDelegate refreshTokenDelegate();

    /**
     * In ComponentDependenciesImpl the same ShopApi instance comes back on every call; it is built
     * on the first.
     */
    ShopApi shopApi();

    ShopEvents shopEvents();
}
