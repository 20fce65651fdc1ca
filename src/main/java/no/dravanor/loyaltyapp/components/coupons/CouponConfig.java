package no.dravanor.loyaltyapp.components.coupons;

import okhttp3.OkHttpClient;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.analytics.api.OfferEvents;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

/**
 * Config for Coupons module
 */
public abstract class CouponConfig {
    /**
     * Presets the flags and activation time: 30 seconds, WEBVIEW policy, description shown, every
     * other flag false. The API key and base URL, date format, HTTP client, session provider, both
     * factories and analytics are left unset and must be supplied, or build throws.
     */
    public static ConfigBuilder defaultBuilder() {
        return new CouponConfigImpl.Builder()
                .setActivationTimeInSeconds(30)
                .setFavouritesEnabled(false)
                .setUppercasingCategoryNamesEnabled(false)
                .setShareCoupon(false)
                .setOneCouponDetails(false)
                .setShowCouponDescription(true)
                .setActivatingCouponDisabled(false)
                .setActivationPolicy(ActivationPolicy.WEBVIEW)
                .setActivationButtonTextEnabled(false);
    }

    /**
     * @return true if favourites are enabled
     */
    public abstract boolean isFavouritesEnabled();

    /**
     * @return true if category names are uppercased. Defaults to false
     */
    public abstract boolean isUppercasingCategoryNamesEnabled();

    /**
     * @return activation time in seconds
     */
    public abstract int getActivationTimeInSeconds();

    /**
     * @return true if activation button text is enabled
     */
    public abstract boolean isActivationButtonTextEnabled();

    /**
     * @return specific policy for how coupons will be activated
     */
    public abstract ActivationPolicy getActivationPolicy();

    /**
     * @return flag, telling if sharing coupons is enabled
     */
    public abstract boolean isShareCoupon();

    /**
     * @return one coupon details flag
     */
    public abstract boolean isOneCouponDetails();

    /**
     * @return flag, telling if activating coupons is disabled
     */
    public abstract boolean isActivatingCouponDisabled();

    /**
     * @return if coupon description will be shown
     */
    public abstract boolean isShowCouponDescription();

    /**
     * @return api key
     */
    public abstract String getApiKey();

    /**
     * @return api base url
     */
    public abstract String getApiBaseUrl();

    /**
     * @return date format to be used in UI
     */
    public abstract DateFormat getUiDateFormat();

    /**
     * @return okhttp client
     */
    public abstract OkHttpClient getOkHttpClient();

    /**
     * @return session provider
     */
    public abstract SessionProvider getSessionProvider();

    /**
     * @return authentication navigator factory
     */
    public abstract AuthenticationNavigatorFactory getAuthenticationNavigatorFactory();

    /**
     * @return drawer factory
     */
    public abstract NavigationDrawerFactory getMainNavigationActivityDelegateFactory();

    /**
     * @return analytics
     */
    public abstract OfferEvents getAnalytics();

    /**
     * setUiDateFormat and build are package-private, so callers outside the package go through
     * setDateFormatPattern and buildChecked.
     */
    public static abstract class ConfigBuilder {
        /**
         * Set activation time in seconds
         *
         * @param activationTimeInSeconds activation time in seconds
         * @return builder
         */
        public abstract ConfigBuilder setActivationTimeInSeconds(int activationTimeInSeconds);

        /**
         * @param okHttpClient okhttp client
         * @return builder
         */
        public abstract ConfigBuilder setOkHttpClient(OkHttpClient okHttpClient);

        /**
         * @param apiKey api key
         * @return builder
         */
        public abstract ConfigBuilder setApiKey(String apiKey);

        /**
         * @param uiDateFormat date format to be used in UI
         * @return builder
         */
        abstract ConfigBuilder setUiDateFormat(DateFormat uiDateFormat);

        /**
         * @param analytics analytics
         * @return builder
         */
        public abstract ConfigBuilder setAnalytics(OfferEvents analytics);

        /**
         * @param mainNavigationFactory navigation drawer factory
         * @return builder
         */
        public abstract ConfigBuilder setMainNavigationActivityDelegateFactory(NavigationDrawerFactory mainNavigationFactory);

        /**
         * @param activationPolicy activation policy
         * @return builder
         */
        public abstract ConfigBuilder setActivationPolicy(ActivationPolicy activationPolicy);

        /**
         * @param authenticationNavigatorFactory authentication navigator factory
         * @return builder
         */
        public abstract ConfigBuilder setAuthenticationNavigatorFactory(AuthenticationNavigatorFactory authenticationNavigatorFactory);

        /**
         * @param sessionProvider session provider
         * @return builder
         */
        public abstract ConfigBuilder setSessionProvider(SessionProvider sessionProvider);

        /**
         * @param favouritesEnabled pass {@code true} if you want favourites enabled. Defaults
         *                          to {@code false}
         * @return builder
         */
        public abstract ConfigBuilder setFavouritesEnabled(boolean favouritesEnabled);

        abstract CouponConfig build();

        /**
         * @param apiBaseUrl api base url
         * @return builder
         */
        public abstract ConfigBuilder setApiBaseUrl(String apiBaseUrl);

        /**
         * @param upper pass {@code true} if all category names should be uppercased
         * @return builder
         */
        public abstract ConfigBuilder setUppercasingCategoryNamesEnabled(boolean upper);

        /**
         * Builds the config and checks that the activation time is positive
         *
         * @return config
         * @throws IllegalStateException if a property is missing or the activation time is not positive
         */
        public CouponConfig buildChecked() throws IllegalStateException {
            // build runs first, so missing properties are reported before the activation time.
            // Zero and negative times are rejected.
            CouponConfig config = build();
            if (config.getActivationTimeInSeconds() <= 0) {
                throw new IllegalStateException("setActivationTimeInSeconds must be bigger than 0");
            }
            return config;
        }

        /**
         * @param pattern format pattern. E.g. {@code "dd MM yyyy HH:mm"}
         * @return builder
         */
        public ConfigBuilder setDateFormatPattern(String pattern) {
            // The locale is the device default at the moment of this call. An invalid pattern
            // makes SimpleDateFormat throw IllegalArgumentException. SimpleDateFormat is not
            // thread-safe, and this one instance is shared through the config.
            return setUiDateFormat(new SimpleDateFormat(pattern, Locale.getDefault()));
        }

        /**
         * @param activationButtonTextEnabled activation button text
         * @return builder
         */
        public abstract ConfigBuilder setActivationButtonTextEnabled(boolean activationButtonTextEnabled);

        /**
         * @param shareCoupon share coupon
         * @return builder
         */
        public abstract ConfigBuilder setShareCoupon(boolean shareCoupon);

        /**
         * @param oneCouponDetails one coupon details
         * @return builder
         */
        public abstract ConfigBuilder setOneCouponDetails(boolean oneCouponDetails);

        /**
         * @param activatingCouponDisabled activating coupon disabled
         * @return builder
         */
        public abstract ConfigBuilder setActivatingCouponDisabled(boolean activatingCouponDisabled);

        /**
         * @param showCouponDescription show coupon description
         * @return builder
         */
        public abstract ConfigBuilder setShowCouponDescription(boolean showCouponDescription);
    }
}
