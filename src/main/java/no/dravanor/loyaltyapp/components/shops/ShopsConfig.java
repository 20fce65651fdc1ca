/*
 * Abstract settings for the shop screens, created through the abstract Builder. defaultConfig
 * returns a ShopCollectionConfigValue.Builder preloaded with defaults. The Boolean switches for
 * favourite state, categories and alphabet headers are read by ShopListAdapter. Callers still have
 * to set uiOptions, dataStore, apiConfig, authProvider, userSession, title and subtitle, which
 * defaultConfig leaves untouched.
 */
package no.dravanor.loyaltyapp.components.shops;

import java.util.Locale;

public abstract class ShopsConfig {

    public enum ApiType {LoyaltyApi}

    /**
     * Passed by ShopAddressFormatter to its AddressFormatter superclass.
     */
    public abstract Locale getLocale();

    public abstract no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory uiOptions();

    public abstract okhttp3.OkHttpClient dataStore();

    public abstract no.dravanor.loyaltyapp.components.analytics.api.ShopEvents apiConfig();

    public abstract ApiType getApiType();

    /**
     * ShopListAdapter calls getSession() on this only when showShopsFavouriteState() is true, so
     * it may be null only while favourites are not shown.
     */
    public abstract no.dravanor.loyaltyapp.components.identity.session.SessionProvider getAuthProvider();

    public abstract no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate getUserSession();

    public abstract String getTitle();

    public abstract String getSubtitle();

    /**
     * ShopListAdapter unboxes showShopsFavouriteState, showShopsCategories and
     * alphabetHeadersVisible directly, so these must not return null.
     */
    public abstract Boolean alphabetHeadersVisible();

    public abstract Boolean shopsExtendedOptions();

    public abstract Boolean useUglyShopsPositionHack();

    public abstract Boolean showShopWebsite();

    public abstract Boolean showShopsLogo();

    /**
     * False makes ShopListAdapter.collectCategories do nothing and drops the category part of the
     * filter header.
     */
    public abstract Boolean showShopsCategories();

    public abstract Boolean showShopsOpeningHours();

    /**
     * Combined with a non-null session, this sets ShopListAdapter's hasLocation. That flag shows
     * the filter header and is passed to ShopItemBuilder.
     */
    public abstract Boolean showShopsFavouriteState();

    public abstract Boolean shouldTintSearchViewBackground();

    public abstract io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat getPhoneNumberFormat();

    /**
     * Locale.getDefault() is read when this is called, so a later change of the default locale
     * does not reach configs built from this builder. Phone numbers default to NATIONAL format;
     * categories, opening hours and favourite state start switched off.
     */
    public static Builder defaultConfig() {
        return new ShopCollectionConfigValue.Builder()
            .setApiType(ApiType.LoyaltyApi)
            .setShopsExtendedOptions(true)
            .setAlphabetHeadersVisible(true)
            .setShowShopWebsite(true)
            .setUseUglyShopsPositionHack(false)
            .setShowShopsLogo(true)
            .setShowShopsCategories(false)
            .setShowShopsOpeningHours(false)
            .setShowShopsFavouriteState(false)
            .setLocale(Locale.getDefault())
            .setShouldTintSearchViewBackground(true)
            .setPhoneNumberFormat(io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
    }

    /**
     * Each setter returns a Builder so calls can be chained as in defaultConfig; build produces
     * the ShopsConfig.
     */
    public static abstract class Builder {
        public abstract Builder setUiOptions(no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory soptions);

        public abstract Builder setDataStore(okhttp3.OkHttpClient newDataStore);

        public abstract Builder setApiConfig(no.dravanor.loyaltyapp.components.analytics.api.ShopEvents newApiConfig);

        public abstract Builder setApiType(ApiType newType);

        public abstract Builder setAuthProvider(no.dravanor.loyaltyapp.components.identity.session.SessionProvider authProvider);

        public abstract Builder setUserSession(no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate userSession);

        public abstract Builder setTitle(String title);

        public abstract Builder setSubtitle(String subtitle);

        public abstract Builder setLocale(Locale locale);

        public abstract Builder setAlphabetHeadersVisible(Boolean value);

        public abstract Builder setShopsExtendedOptions(Boolean value);

        public abstract Builder setUseUglyShopsPositionHack(Boolean value);

        public abstract Builder setShowShopWebsite(Boolean value);

        public abstract Builder setShowShopsLogo(Boolean value);

        public abstract Builder setShowShopsCategories(Boolean value);

        public abstract Builder setShowShopsOpeningHours(Boolean value);

        public abstract Builder setShowShopsFavouriteState(Boolean value);

        public abstract Builder setShouldTintSearchViewBackground(Boolean value);

        public abstract Builder setPhoneNumberFormat(io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat phoneNumberFormat);

        public abstract ShopsConfig build();
    }
}
