/*
 * Immutable implementation of CouponConfig for all coupon module settings, created through the
 * nested Builder that CouponConfig.defaultBuilder starts from. The Builder keeps every property in
 * a boxed or reference field, so null means not set. build reports all unset properties in one
 * IllegalStateException and only then calls the private constructor, so no field of a built
 * instance is null. equals and hashCode cover all seventeen properties and depend on that
 * guarantee. toString prints each of them.
 */
package no.dravanor.loyaltyapp.components.coupons;

import okhttp3.OkHttpClient;

import java.text.DateFormat;

import no.dravanor.loyaltyapp.components.analytics.api.OfferEvents;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

/**
 * Config for Coupons module
 */
final class CouponConfigImpl extends CouponConfig {
    /**
     * These nine properties, down to showCouponDescription, all get values in
     * CouponConfig.defaultBuilder. A builder started there only needs the eight properties below.
     */
    private final boolean favouritesEnabled;
    private final boolean uppercasingCategoryNamesEnabled;
    /**
     * Not range-checked here or in build. Only CouponConfig.buildChecked rejects zero or negative
     * values.
     */
    private final int activationTimeInSeconds;
    private final boolean activationButtonTextEnabled;
    private final ActivationPolicy activationPolicy;
    private final boolean shareCoupon;
    private final boolean oneCouponDetails;
    private final boolean activatingCouponDisabled;
    private final boolean showCouponDescription;

    /**
     * None of these eight has a default, so each must be set before build succeeds.
     * setDateFormatPattern is one way to set uiDateFormat.
     */
    private final String apiKey;
    private final String apiBaseUrl;
    private final DateFormat uiDateFormat;
    private final OkHttpClient okHttpClient;
    private final SessionProvider sessionProvider;
    private final AuthenticationNavigatorFactory authenticationNavigatorFactory;
    private final NavigationDrawerFactory mainNavigationActivityDelegateFactory;
    private final OfferEvents analytics;

    /**
     * Called only from Builder.build after its null checks, which is where the Boolean and Integer
     * values are unboxed into these primitives.
     */
    private CouponConfigImpl(boolean favouritesEnabled, boolean uppercasingCategoryNamesEnabled, int activationTimeInSeconds,
            boolean activationButtonTextEnabled, ActivationPolicy activationPolicy, boolean shareCoupon,
            boolean oneCouponDetails, boolean activatingCouponDisabled, boolean showCouponDescription, String apiKey, String apiBaseUrl,
            DateFormat uiDateFormat, OkHttpClient okHttpClient,
            SessionProvider sessionProvider,
            AuthenticationNavigatorFactory authenticationNavigatorFactory,
            NavigationDrawerFactory mainNavigationActivityDelegateFactory, OfferEvents analytics) {
        this.favouritesEnabled = favouritesEnabled;
        this.uppercasingCategoryNamesEnabled = uppercasingCategoryNamesEnabled;
        this.activationTimeInSeconds = activationTimeInSeconds;
        this.activationButtonTextEnabled = activationButtonTextEnabled;
        this.activationPolicy = activationPolicy;
        this.shareCoupon = shareCoupon;
        this.oneCouponDetails = oneCouponDetails;
        this.activatingCouponDisabled = activatingCouponDisabled;
        this.showCouponDescription = showCouponDescription;
        this.apiKey = apiKey;
        this.apiBaseUrl = apiBaseUrl;
        this.uiDateFormat = uiDateFormat;
        this.okHttpClient = okHttpClient;
        this.sessionProvider = sessionProvider;
        this.authenticationNavigatorFactory = authenticationNavigatorFactory;
        this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
        this.analytics = analytics;
    }

    @Override
    public boolean isFavouritesEnabled() {
        return favouritesEnabled;
    }

    @Override
    public boolean isUppercasingCategoryNamesEnabled() {
        return uppercasingCategoryNamesEnabled;
    }

    @Override
    public int getActivationTimeInSeconds() {
        return activationTimeInSeconds;
    }

    @Override
    public boolean isActivationButtonTextEnabled() {
        return activationButtonTextEnabled;
    }

    @Override
    public ActivationPolicy getActivationPolicy() {
        return activationPolicy;
    }

    @Override
    public boolean isShareCoupon() {
        return shareCoupon;
    }

    @Override
    public boolean isOneCouponDetails() {
        return oneCouponDetails;
    }

    @Override
    public boolean isActivatingCouponDisabled() {
        return activatingCouponDisabled;
    }

    @Override
    public boolean isShowCouponDescription() {
        return showCouponDescription;
    }

    /**
     * Accepts any CouponConfig, not only this class, and compares through the other object's
     * getters. Each equals call is made on this object's own non-null field. A null returned by
     * the other side therefore yields false instead of throwing.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Objects that are not a CouponConfig, null included, fall through to false.
        if (o instanceof CouponConfig) {
            CouponConfig that = (CouponConfig) o;
            return (this.favouritesEnabled == that.isFavouritesEnabled())
                    && (this.uppercasingCategoryNamesEnabled == that.isUppercasingCategoryNamesEnabled())
                    && (this.activationTimeInSeconds == that.getActivationTimeInSeconds())
                    && (this.activationButtonTextEnabled == that.isActivationButtonTextEnabled())
                    && (this.activationPolicy.equals(that.getActivationPolicy()))
                    && (this.shareCoupon == that.isShareCoupon())
                    && (this.oneCouponDetails == that.isOneCouponDetails())
                    && (this.activatingCouponDisabled == that.isActivatingCouponDisabled())
                    && (this.showCouponDescription == that.isShowCouponDescription())
                    && (this.apiKey.equals(that.getApiKey()))
                    && (this.apiBaseUrl.equals(that.getApiBaseUrl()))
                    && (this.uiDateFormat.equals(that.getUiDateFormat()))
                    && (this.okHttpClient.equals(that.getOkHttpClient()))
                    && (this.sessionProvider.equals(that.getSessionProvider()))
                    && (this.authenticationNavigatorFactory.equals(that.getAuthenticationNavigatorFactory()))
                    && (this.mainNavigationActivityDelegateFactory.equals(that.getMainNavigationActivityDelegateFactory()))
                    && (this.analytics.equals(that.getAnalytics()));
        }
        return false;
    }

    /**
     * Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash. int
     * overflow wraps silently. Booleans use 1231 and 1237, the values Boolean.hashCode uses.
     * Example first step: 1 * 1000003 = 1000003, and with favouritesEnabled false, 1000003 ^ 1237
     * = 1001110.
     */
    @Override
    public int hashCode() {
        // Covers exactly the fields equals compares, so two equal instances of this class hash
        // alike.
        int h = 1;
        h *= 1000003;
        h ^= favouritesEnabled ? 1231 : 1237;
        h *= 1000003;
        h ^= uppercasingCategoryNamesEnabled ? 1231 : 1237;
        h *= 1000003;
        h ^= activationTimeInSeconds;
        h *= 1000003;
        h ^= activationButtonTextEnabled ? 1231 : 1237;
        h *= 1000003;
        h ^= activationPolicy.hashCode();
        h *= 1000003;
        h ^= shareCoupon ? 1231 : 1237;
        h *= 1000003;
        h ^= oneCouponDetails ? 1231 : 1237;
        h *= 1000003;
        h ^= activatingCouponDisabled ? 1231 : 1237;
        h *= 1000003;
        h ^= showCouponDescription ? 1231 : 1237;
        h *= 1000003;
        h ^= apiKey.hashCode();
        h *= 1000003;
        h ^= apiBaseUrl.hashCode();
        h *= 1000003;
        h ^= uiDateFormat.hashCode();
        h *= 1000003;
        h ^= okHttpClient.hashCode();
        h *= 1000003;
        h ^= sessionProvider.hashCode();
        h *= 1000003;
        h ^= authenticationNavigatorFactory.hashCode();
        h *= 1000003;
        h ^= mainNavigationActivityDelegateFactory.hashCode();
        h *= 1000003;
        h ^= analytics.hashCode();
        return h;
    }

    @Override
    public String getApiKey() {
        return apiKey;
    }

    @Override
    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    @Override
    public DateFormat getUiDateFormat() {
        return uiDateFormat;
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    @Override
    public SessionProvider getSessionProvider() {
        return sessionProvider;
    }

    @Override
    public AuthenticationNavigatorFactory getAuthenticationNavigatorFactory() {
        return authenticationNavigatorFactory;
    }

    @Override
    public NavigationDrawerFactory getMainNavigationActivityDelegateFactory() {
        return mainNavigationActivityDelegateFactory;
    }

    @Override
    public OfferEvents getAnalytics() {
        return analytics;
    }

    /**
     * Includes every property, each rendered through string concatenation.
     */
    @Override
    public String toString() {
        return "Config{" +
                "favouritesEnabled=" + favouritesEnabled +
                ", uppercasingCategoryNamesEnabled=" + uppercasingCategoryNamesEnabled +
                ", activationTimeInSeconds=" + activationTimeInSeconds +
                ", activationButtonTextEnabled=" + activationButtonTextEnabled +
                ", activationPolicy=" + activationPolicy +
                ", shareCoupon=" + shareCoupon +
                ", oneCouponDetails=" + oneCouponDetails +
                ", activatingCouponDisabled=" + activatingCouponDisabled +
                ", showCouponDescription=" + showCouponDescription +
                ", apiKey=" + apiKey +
                ", apiBaseUrl=" + apiBaseUrl +
                ", uiDateFormat=" + uiDateFormat +
                ", okHttpClient=" + okHttpClient +
                ", sessionProvider=" + sessionProvider +
                ", authenticationNavigatorFactory=" + authenticationNavigatorFactory +
                ", mainNavigationActivityDelegateFactory=" + mainNavigationActivityDelegateFactory +
                ", analytics=" + analytics +
                "}";
    }

    /**
     * Fields are boxed or references, so null marks a property that was never set. Each setter
     * returns this for chaining, and a later call overwrites an earlier one. A null passed to a
     * reference setter just leaves that property missing for build.
     */
    static final class Builder extends ConfigBuilder {
        private Boolean favouritesEnabled;
        private Boolean uppercasingCategoryNamesEnabled;
        /**
         * Integer rather than int, so a missing value can be told apart from an explicit 0.
         */
        private Integer activationTimeInSeconds;
        private Boolean activationButtonTextEnabled;
        private ActivationPolicy activationPolicy;
        private Boolean shareCoupon;
        private Boolean oneCouponDetails;
        private Boolean activatingCouponDisabled;
        private Boolean showCouponDescription;
        private String apiKey;
        private String apiBaseUrl;
        private DateFormat uiDateFormat;
        private OkHttpClient okHttpClient;
        private SessionProvider sessionProvider;
        private AuthenticationNavigatorFactory authenticationNavigatorFactory;
        private NavigationDrawerFactory mainNavigationActivityDelegateFactory;
        private OfferEvents analytics;

        @Override
        public ConfigBuilder setActivationTimeInSeconds(int activationTimeInSeconds) {
            this.activationTimeInSeconds = activationTimeInSeconds;
            return this;
        }

        @Override
        public ConfigBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        @Override
        public ConfigBuilder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        /**
         * Package-private in ConfigBuilder but public here. CouponConfig.setDateFormatPattern sets
         * the value through this method.
         */
        @Override
        public ConfigBuilder setUiDateFormat(DateFormat uiDateFormat) {
            this.uiDateFormat = uiDateFormat;
            return this;
        }

        @Override
        public ConfigBuilder setAnalytics(OfferEvents analytics) {
            this.analytics = analytics;
            return this;
        }

        @Override
        public ConfigBuilder setMainNavigationActivityDelegateFactory(NavigationDrawerFactory mainNavigationActivityDelegateFactory) {
            this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
            return this;
        }

        @Override
        public ConfigBuilder setActivationPolicy(ActivationPolicy activationPolicy) {
            this.activationPolicy = activationPolicy;
            return this;
        }

        @Override
        public ConfigBuilder setAuthenticationNavigatorFactory(AuthenticationNavigatorFactory authenticationNavigatorFactory) {
            this.authenticationNavigatorFactory = authenticationNavigatorFactory;
            return this;
        }

        @Override
        public ConfigBuilder setSessionProvider(SessionProvider sessionProvider) {
            this.sessionProvider = sessionProvider;
            return this;
        }

        @Override
        public ConfigBuilder setFavouritesEnabled(boolean favouritesEnabled) {
            this.favouritesEnabled = favouritesEnabled;
            return this;
        }

        /**
         * Example: a builder from defaultBuilder with only apiKey and apiBaseUrl set fails with
         * "Missing required properties: uiDateFormat okHttpClient sessionProvider
         * authenticationNavigatorFactory mainNavigationActivityDelegateFactory analytics". build
         * can be called again, and each call creates a new instance that shares the same reference
         * objects.
         */
        @Override
        public CouponConfig build() {
            // Collects names in field order, each with a leading space, so the message has one
            // space after the colon.
            String missing = "";
            if (favouritesEnabled == null) {
                missing += " favouritesEnabled";
            }
            if (uppercasingCategoryNamesEnabled == null) {
                missing += " uppercasingCategoryNamesEnabled";
            }
            if (activationTimeInSeconds == null) {
                missing += " activationTimeInSeconds";
            }
            if (activationButtonTextEnabled == null) {
                missing += " activationButtonTextEnabled";
            }
            if (activationPolicy == null) {
                missing += " activationPolicy";
            }
            if (shareCoupon == null) {
                missing += " shareCoupon";
            }
            if (oneCouponDetails == null) {
                missing += " oneCouponDetails";
            }
            if (activatingCouponDisabled == null) {
                missing += " activatingCouponDisabled";
            }
            if (showCouponDescription == null) {
                missing += " showCouponDescription";
            }
            if (apiKey == null) {
                missing += " apiKey";
            }
            if (apiBaseUrl == null) {
                missing += " apiBaseUrl";
            }
            if (uiDateFormat == null) {
                missing += " uiDateFormat";
            }
            if (okHttpClient == null) {
                missing += " okHttpClient";
            }
            if (sessionProvider == null) {
                missing += " sessionProvider";
            }
            if (authenticationNavigatorFactory == null) {
                missing += " authenticationNavigatorFactory";
            }
            if (mainNavigationActivityDelegateFactory == null) {
                missing += " mainNavigationActivityDelegateFactory";
            }
            if (analytics == null) {
                missing += " analytics";
            }
            // Throws once with all missing names rather than stopping at the first.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing cannot hit null here, because every boxed field was checked above.
            return new CouponConfigImpl(
                    favouritesEnabled, uppercasingCategoryNamesEnabled, activationTimeInSeconds, activationButtonTextEnabled,
                    activationPolicy, shareCoupon, oneCouponDetails, activatingCouponDisabled, showCouponDescription, apiKey, apiBaseUrl,
                    uiDateFormat, okHttpClient, sessionProvider,
                    authenticationNavigatorFactory, mainNavigationActivityDelegateFactory,
                    analytics);
        }

        @Override
        public ConfigBuilder setApiBaseUrl(String apiBaseUrl) {
            this.apiBaseUrl = apiBaseUrl;
            return this;
        }

        @Override
        public ConfigBuilder setUppercasingCategoryNamesEnabled(boolean uppercasingCategoryNamesEnabled) {
            this.uppercasingCategoryNamesEnabled = uppercasingCategoryNamesEnabled;
            return this;
        }

        @Override
        public ConfigBuilder setActivationButtonTextEnabled(boolean activationButtonTextEnabled) {
            this.activationButtonTextEnabled = activationButtonTextEnabled;
            return this;
        }

        @Override
        public ConfigBuilder setShareCoupon(boolean shareCoupon) {
            this.shareCoupon = shareCoupon;
            return this;
        }

        @Override
        public ConfigBuilder setOneCouponDetails(boolean oneCouponDetails) {
            this.oneCouponDetails = oneCouponDetails;
            return this;
        }

        @Override
        public ConfigBuilder setActivatingCouponDisabled(boolean activatingCouponDisabled) {
            this.activatingCouponDisabled = activatingCouponDisabled;
            return this;
        }

        @Override
        public ConfigBuilder setShowCouponDescription(boolean showCouponDescription) {
            this.showCouponDescription = showCouponDescription;
            return this;
        }
    }
}
