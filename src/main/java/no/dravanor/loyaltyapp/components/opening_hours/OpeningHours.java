package no.dravanor.loyaltyapp.components.opening_hours;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;
import no.dravanor.loyaltyapp.components.core.settings.AppSettings;
import okhttp3.OkHttpClient;

/**
 * Settings of the opening hours feature: which opening hours backend (scrapper) it talks to, at
 * which base URL (ending in '/') and with which API key and HTTP client, which shopping mall it
 * shows, and the drawer its screen carries.
 */
public final class OpeningHours {

    /**
     * The opening hours backend: the legacy scrapper or the new one; each takes the API key its
     * own way.
     */
    public enum OpeningHoursMode {
        LEGACY_SCRAPPER,
        NEW_SCRAPPER
    }

    private final OpeningHoursMode mode;
    private final String apiKey;
    private final AppSettings settings;
    private final String baseUrl;
    private final OkHttpClient httpClient;
    private final NavigationDrawerFactory navigationDrawerFactory;
    private final String shoppingMallConfig;

    private OpeningHours(Builder builder) {
        this.mode = builder.mode;
        this.apiKey = builder.apiKey;
        this.settings = builder.settings;
        this.baseUrl = builder.baseUrl;
        this.httpClient = builder.httpClient;
        this.navigationDrawerFactory = builder.navigationDrawerFactory;
        this.shoppingMallConfig = builder.shoppingMallConfig;
    }

    public static Builder builder() {
        return new Builder();
    }

    public OpeningHoursMode getMode() {
        return mode;
    }

    public String getApiKey() {
        return apiKey;
    }

    public AppSettings getSettings() {
        return settings;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public NavigationDrawerFactory getNavigationDrawerFactory() {
        return navigationDrawerFactory;
    }

    /**
     * The shopping mall whose opening hours are shown, as the opening hours backend names it.
     */
    public String getShoppingMallConfig() {
        return shoppingMallConfig;
    }

    public static final class Builder {
        private OpeningHoursMode mode;
        private String apiKey;
        private AppSettings settings;
        private String baseUrl;
        private OkHttpClient httpClient;
        private NavigationDrawerFactory navigationDrawerFactory;
        private String shoppingMallConfig;

        private Builder() {
        }

        public Builder mode(OpeningHoursMode mode) {
            this.mode = mode;
            return this;
        }

        public Builder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder settings(AppSettings settings) {
            this.settings = settings;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder httpClient(OkHttpClient httpClient) {
            this.httpClient = httpClient;
            return this;
        }

        public Builder navigationDrawerFactory(NavigationDrawerFactory navigationDrawerFactory) {
            this.navigationDrawerFactory = navigationDrawerFactory;
            return this;
        }

        public Builder shoppingMallConfig(String shoppingMallConfig) {
            this.shoppingMallConfig = shoppingMallConfig;
            return this;
        }

        public OpeningHours build() {
            return new OpeningHours(this);
        }
    }
}
