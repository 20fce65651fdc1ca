/*
 * Immutable value implementation of ShopsConfig that holds the shop screen's settings. Builder
 * collects values through chained setters. build() rejects every unset property except locale
 * before calling the private constructor, so all other fields are non-null afterwards. equals and
 * hashCode cover all nineteen fields and accept any ShopsConfig as a peer, comparing through its
 * accessors; locale is the only field handled null-safely. Several accessors have names that
 * differ from the fields they return, such as getTitle returning apiKey, so equals pairs each
 * field with the accessor that returns it.
 */
package no.dravanor.loyaltyapp.components.shops;

import java.util.Locale;

import no.dravanor.loyaltyapp.components.analytics.api.ShopEvents;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import okhttp3.OkHttpClient;

final class ShopCollectionConfigValue extends ShopsConfig {
    private final NavigationDrawerFactory mainNavigationActivityDelegateFactory;
    private final OkHttpClient okHttpClient;
    private final ShopEvents analytics;
    /**
     * Flags are boxed so the Builder can use null for unset; after build they are never null.
     */
    private final Boolean alphabetHeadersVisible;
    private final Boolean shopsExtendedOptions;
    private final Boolean useUglyShopsPositionHack;
    private final Boolean showShopWebsite;
    private final Boolean showShopsLogo;
    private final Boolean showShopsCategories;
    private final Boolean showShopsOpeningHours;
    private final Boolean showShopsFavouriteState;
    private final io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat phoneNumberFormat;
    private final String apiKey;
    private final String apiBaseUrl;
    private final ApiType dataProvider;
    private final SessionProvider sessionProvider;
    private final RefreshTokenDelegate refreshTokenDelegate;
    private final Boolean shouldTintSearchViewBackground;
    /**
     * The only optional property: build does not check it, so it may be null.
     */
    private final Locale locale;

    /**
     * Private and reached only from Builder.build, which has already rejected null in every
     * argument but locale.
     */
    private ShopCollectionConfigValue(
            NavigationDrawerFactory mainNavigationActivityDelegateFactory,
            OkHttpClient okHttpClient,
            ShopEvents analytics,
            Boolean alphabetHeadersVisible,
            Boolean shopsExtendedOptions,
            Boolean useUglyShopsPositionHack,
            Boolean showShopWebsite,
            Boolean showShopsLogo,
            Boolean showShopsCategories,
            Boolean showShopsOpeningHours,
            Boolean showShopsFavouriteState,
            io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat phoneNumberFormat,
            String apiKey,
            String apiBaseUrl,
            ApiType dataProvider,
            SessionProvider sessionProvider,
            RefreshTokenDelegate refreshTokenDelegate,
            Boolean shouldTintSearchViewBackground,
            Locale locale) {
        // Plain reference assignment; no validation or copying happens here.
        this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
        this.okHttpClient = okHttpClient;
        this.analytics = analytics;
        this.alphabetHeadersVisible = alphabetHeadersVisible;
        this.shopsExtendedOptions = shopsExtendedOptions;
        this.useUglyShopsPositionHack = useUglyShopsPositionHack;
        this.showShopWebsite = showShopWebsite;
        this.showShopsLogo = showShopsLogo;
        this.showShopsCategories = showShopsCategories;
        this.showShopsOpeningHours = showShopsOpeningHours;
        this.showShopsFavouriteState = showShopsFavouriteState;
        this.phoneNumberFormat = phoneNumberFormat;
        this.apiKey = apiKey;
        this.apiBaseUrl = apiBaseUrl;
        this.dataProvider = dataProvider;
        this.sessionProvider = sessionProvider;
        this.refreshTokenDelegate = refreshTokenDelegate;
        this.shouldTintSearchViewBackground = shouldTintSearchViewBackground;
        this.locale = locale;
    }

    @Override
    public NavigationDrawerFactory uiOptions() {
        return mainNavigationActivityDelegateFactory;
    }

    @Override
    public OkHttpClient dataStore() {
        // dataStore returns the OkHttpClient field.
        return okHttpClient;
    }

    @Override
    public ShopEvents apiConfig() {
        // apiConfig returns the ShopEvents instance stored as analytics.
        return analytics;
    }

    @Override
    public Boolean alphabetHeadersVisible() {
        return alphabetHeadersVisible;
    }

    @Override
    public Boolean shopsExtendedOptions() {
        return shopsExtendedOptions;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance short-circuits before the nineteen comparisons.
        if (o == this) {
            return true;
        }
        // Any ShopsConfig qualifies, so another implementation holding equal values compares
        // equal.
        if (o instanceof ShopsConfig) {
            ShopsConfig that = (ShopsConfig) o;
            // The field-side equals calls rely on build having made the fields non-null; a null
            // returned by the other side's accessor just yields false.
            return this.mainNavigationActivityDelegateFactory.equals(that.uiOptions())
                    && this.okHttpClient.equals(that.dataStore())
                    && this.analytics.equals(that.apiConfig())
                    && this.alphabetHeadersVisible.equals(that.alphabetHeadersVisible())
                    && this.shopsExtendedOptions.equals(that.shopsExtendedOptions())
                    && this.useUglyShopsPositionHack.equals(that.useUglyShopsPositionHack())
                    && this.showShopWebsite.equals(that.showShopWebsite())
                    && this.showShopsLogo.equals(that.showShopsLogo())
                    && this.showShopsCategories.equals(that.showShopsCategories())
                    && this.showShopsOpeningHours.equals(that.showShopsOpeningHours())
                    && this.showShopsFavouriteState.equals(that.showShopsFavouriteState())
                    && this.phoneNumberFormat.equals(that.getPhoneNumberFormat())
                    && this.apiKey.equals(that.getTitle())
                    && this.apiBaseUrl.equals(that.getSubtitle())
                    && this.dataProvider.equals(that.getApiType())
                    && this.sessionProvider.equals(that.getAuthProvider())
                    && this.refreshTokenDelegate.equals(that.getUserSession())
                    && this.shouldTintSearchViewBackground.equals(that.shouldTintSearchViewBackground())
                    && (this.locale == null ? that.getLocale() == null : this.locale.equals(that.getLocale()));
        }
        // Reached for null and for any object that is not a ShopsConfig.
        return false;
    }

    @Override
    public Boolean useUglyShopsPositionHack() {
        return useUglyShopsPositionHack;
    }

    @Override
    public Boolean showShopWebsite() {
        return showShopWebsite;
    }

    @Override
    public int hashCode() {
        // Multiply-then-xor fold over every field in declaration order, covering the same fields
        // equals compares. The arithmetic wraps silently: if the first field hashed to 0, the
        // second multiply would give 1000003 * 1000003 = 1000006000009, which wraps to -721379959
        // as an int.
        int h = 1;
        h *= 1000003;
        h ^= mainNavigationActivityDelegateFactory.hashCode();
        h *= 1000003;
        h ^= okHttpClient.hashCode();
        h *= 1000003;
        h ^= analytics.hashCode();
        h *= 1000003;
        h ^= alphabetHeadersVisible.hashCode();
        h *= 1000003;
        h ^= shopsExtendedOptions.hashCode();
        h *= 1000003;
        h ^= useUglyShopsPositionHack.hashCode();
        h *= 1000003;
        h ^= showShopWebsite.hashCode();
        h *= 1000003;
        h ^= showShopsLogo.hashCode();
        h *= 1000003;
        h ^= showShopsCategories.hashCode();
        h *= 1000003;
        h ^= showShopsOpeningHours.hashCode();
        h *= 1000003;
        h ^= showShopsFavouriteState.hashCode();
        h *= 1000003;
        h ^= phoneNumberFormat.hashCode();
        h *= 1000003;
        h ^= apiKey.hashCode();
        h *= 1000003;
        h ^= apiBaseUrl.hashCode();
        h *= 1000003;
        h ^= dataProvider.hashCode();
        h *= 1000003;
        h ^= sessionProvider.hashCode();
        h *= 1000003;
        h ^= refreshTokenDelegate.hashCode();
        h *= 1000003;
        h ^= shouldTintSearchViewBackground.hashCode();
        h *= 1000003;
        // A null locale contributes 0, mirroring the null check in equals.
        h ^= (locale == null) ? 0 : locale.hashCode();
        return h;
    }

    @Override
    public Boolean showShopsLogo() {
        return showShopsLogo;
    }

    @Override
    public Boolean showShopsCategories() {
        return showShopsCategories;
    }

    @Override
    public Boolean showShopsOpeningHours() {
        return showShopsOpeningHours;
    }

    @Override
    public Boolean showShopsFavouriteState() {
        return showShopsFavouriteState;
    }

    @Override
    public io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat getPhoneNumberFormat() {
        return phoneNumberFormat;
    }

    @Override
    public String getTitle() {
        // getTitle returns apiKey, and equals compares apiKey against the other config's getTitle.
        return apiKey;
    }

    @Override
    public String getSubtitle() {
        // getSubtitle returns apiBaseUrl.
        return apiBaseUrl;
    }

    @Override
    public ApiType getApiType() {
        return dataProvider;
    }

    @Override
    public SessionProvider getAuthProvider() {
        // getAuthProvider returns sessionProvider.
        return sessionProvider;
    }

    @Override
    public RefreshTokenDelegate getUserSession() {
        // getUserSession returns refreshTokenDelegate.
        return refreshTokenDelegate;
    }

    @Override
    public Boolean shouldTintSearchViewBackground() {
        // ShopCollectionActivity passes this to setAnimateToolbar on its search controller.
        return shouldTintSearchViewBackground;
    }

    @Override
    public Locale getLocale() {
        // May return null; it is the only accessor here that can.
        return locale;
    }

    @Override
    public String toString() {
        // Labels use the field names, not the accessor names, and an unset locale prints as null.
        return "Config{"
                + "mainNavigationActivityDelegateFactory=" + mainNavigationActivityDelegateFactory + ", "
                + "okHttpClient=" + okHttpClient + ", "
                + "analytics=" + analytics + ", "
                + "alphabetHeadersVisible=" + alphabetHeadersVisible + ", "
                + "shopsExtendedOptions=" + shopsExtendedOptions + ", "
                + "useUglyShopsPositionHack=" + useUglyShopsPositionHack + ", "
                + "showShopWebsite=" + showShopWebsite + ", "
                + "showShopsLogo=" + showShopsLogo + ", "
                + "showShopsCategories=" + showShopsCategories + ", "
                + "showShopsOpeningHours=" + showShopsOpeningHours + ", "
                + "showShopsFavouriteState=" + showShopsFavouriteState + ", "
                + "phoneNumberFormat=" + phoneNumberFormat + ", "
                + "apiKey=" + apiKey + ", "
                + "apiBaseUrl=" + apiBaseUrl + ", "
                + "dataProvider=" + dataProvider + ", "
                + "sessionProvider=" + sessionProvider + ", "
                + "refreshTokenDelegate=" + refreshTokenDelegate + ", "
                + "shouldTintSearchViewBackground=" + shouldTintSearchViewBackground + ", "
                + "locale=" + locale
                + "}";
    }

    /**
     * Mutable, unvalidated accumulator: setters store whatever they receive, including null, and
     * return this for chaining; all checks wait for build.
     */
    static final class Builder extends ShopsConfig.Builder {
        private NavigationDrawerFactory mainNavigationActivityDelegateFactory;
        private OkHttpClient okHttpClient;
        private ShopEvents analytics;
        private Boolean alphabetHeadersVisible;
        private Boolean shopsExtendedOptions;
        private Boolean useUglyShopsPositionHack;
        private Boolean showShopWebsite;
        private Boolean showShopsLogo;
        private Boolean showShopsCategories;
        private Boolean showShopsOpeningHours;
        private Boolean showShopsFavouriteState;
        private io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat phoneNumberFormat;
        private String apiKey;
        private String apiBaseUrl;
        private ApiType dataProvider;
        private SessionProvider sessionProvider;
        private RefreshTokenDelegate refreshTokenDelegate;
        private Boolean shouldTintSearchViewBackground;
        private Locale locale;

        /**
         * Package-private, so only code in this package can create a Builder directly.
         */
        Builder() {
        }

        /**
         * Each setter returns the builder typed as ShopsConfig.Builder, so chains keep working
         * through the abstract type.
         */
        @Override
        public ShopsConfig.Builder setUiOptions(NavigationDrawerFactory mainNavigationActivityDelegateFactory) {
            this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
            return this;
        }

        @Override
        public ShopsConfig.Builder setDataStore(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        @Override
        public ShopsConfig.Builder setApiConfig(ShopEvents analytics) {
            this.analytics = analytics;
            return this;
        }

        @Override
        public ShopsConfig.Builder setAlphabetHeadersVisible(Boolean alphabetHeadersVisible) {
            this.alphabetHeadersVisible = alphabetHeadersVisible;
            return this;
        }

        @Override
        public ShopsConfig.Builder setShopsExtendedOptions(Boolean shopsExtendedOptions) {
            this.shopsExtendedOptions = shopsExtendedOptions;
            return this;
        }

        @Override
        public ShopsConfig.Builder setUseUglyShopsPositionHack(Boolean useUglyShopsPositionHack) {
            this.useUglyShopsPositionHack = useUglyShopsPositionHack;
            return this;
        }

        @Override
        public ShopsConfig.Builder setShowShopWebsite(Boolean showShopWebsite) {
            this.showShopWebsite = showShopWebsite;
            return this;
        }

        @Override
        public ShopsConfig.Builder setShowShopsLogo(Boolean showShopsLogo) {
            this.showShopsLogo = showShopsLogo;
            return this;
        }

        @Override
        public ShopsConfig.Builder setShowShopsCategories(Boolean showShopsCategories) {
            this.showShopsCategories = showShopsCategories;
            return this;
        }

        @Override
        public ShopsConfig.Builder setShowShopsOpeningHours(Boolean showShopsOpeningHours) {
            this.showShopsOpeningHours = showShopsOpeningHours;
            return this;
        }

        @Override
        public ShopsConfig.Builder setShowShopsFavouriteState(Boolean showShopsFavouriteState) {
            this.showShopsFavouriteState = showShopsFavouriteState;
            return this;
        }

        @Override
        public ShopsConfig.Builder setPhoneNumberFormat(io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat phoneNumberFormat) {
            this.phoneNumberFormat = phoneNumberFormat;
            return this;
        }

        /**
         * Stores apiKey; a later call overwrites an earlier one, as with every setter here.
         */
        @Override
        public ShopsConfig.Builder setTitle(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        @Override
        public ShopsConfig.Builder setSubtitle(String apiBaseUrl) {
            this.apiBaseUrl = apiBaseUrl;
            return this;
        }

        @Override
        public ShopsConfig.Builder setApiType(ApiType dataProvider) {
            this.dataProvider = dataProvider;
            return this;
        }

        @Override
        public ShopsConfig.Builder setAuthProvider(SessionProvider sessionProvider) {
            this.sessionProvider = sessionProvider;
            return this;
        }

        @Override
        public ShopsConfig.Builder setUserSession(RefreshTokenDelegate refreshTokenDelegate) {
            this.refreshTokenDelegate = refreshTokenDelegate;
            return this;
        }

        @Override
        public ShopsConfig.Builder setShouldTintSearchViewBackground(Boolean shouldTintSearchViewBackground) {
            this.shouldTintSearchViewBackground = shouldTintSearchViewBackground;
            return this;
        }

        /**
         * Optional: leaving locale unset, or setting it to null, still lets build succeed.
         */
        @Override
        public ShopsConfig.Builder setLocale(Locale locale) {
            this.locale = locale;
            return this;
        }

        @Override
        public ShopsConfig build() {
            // Names of unset properties are appended, each with a leading space, so all gaps are
            // reported in one exception instead of only the first.
            String missing = "";
            if (mainNavigationActivityDelegateFactory == null) {
                missing += " mainNavigationActivityDelegateFactory";
            }
            if (okHttpClient == null) {
                missing += " okHttpClient";
            }
            if (analytics == null) {
                missing += " analytics";
            }
            if (alphabetHeadersVisible == null) {
                missing += " alphabetHeadersVisible";
            }
            if (shopsExtendedOptions == null) {
                missing += " shopsExtendedOptions";
            }
            if (useUglyShopsPositionHack == null) {
                missing += " useUglyShopsPositionHack";
            }
            if (showShopWebsite == null) {
                missing += " showShopWebsite";
            }
            if (showShopsLogo == null) {
                missing += " showShopsLogo";
            }
            if (showShopsCategories == null) {
                missing += " showShopsCategories";
            }
            if (showShopsOpeningHours == null) {
                missing += " showShopsOpeningHours";
            }
            if (showShopsFavouriteState == null) {
                missing += " showShopsFavouriteState";
            }
            if (phoneNumberFormat == null) {
                missing += " phoneNumberFormat";
            }
            if (apiKey == null) {
                missing += " apiKey";
            }
            if (apiBaseUrl == null) {
                missing += " apiBaseUrl";
            }
            if (dataProvider == null) {
                missing += " dataProvider";
            }
            if (sessionProvider == null) {
                missing += " sessionProvider";
            }
            if (refreshTokenDelegate == null) {
                missing += " refreshTokenDelegate";
            }
            if (shouldTintSearchViewBackground == null) {
                missing += " shouldTintSearchViewBackground";
            }
            // For example, with okHttpClient and apiKey unset the message reads Missing required
            // properties: okHttpClient apiKey.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Argument order must match the constructor's parameter order exactly; several
            // neighbouring parameters share a type, so a swap would still compile.
            return new ShopCollectionConfigValue(
                    mainNavigationActivityDelegateFactory,
                    okHttpClient,
                    analytics,
                    alphabetHeadersVisible,
                    shopsExtendedOptions,
                    useUglyShopsPositionHack,
                    showShopWebsite,
                    showShopsLogo,
                    showShopsCategories,
                    showShopsOpeningHours,
                    showShopsFavouriteState,
                    phoneNumberFormat,
                    apiKey,
                    apiBaseUrl,
                    dataProvider,
                    sessionProvider,
                    refreshTokenDelegate,
                    shouldTintSearchViewBackground,
                    locale);
        }
    }
}
