/*
 * Holds the seventeen settings of the articles component in final fields, filled in through a
 * builder. Each Builder setter stores one value and returns the builder so calls can be chained.
 * autoBuild checks that every property was set and lists all the missing names in one exception.
 * Only after that check does it hand the builder to the private constructor, which copies each
 * field across. The builder keeps its boolean properties boxed so that null can mean never set,
 * and two builder getters read authService and tokenStore back before the build.
 */
package no.dravanor.loyaltyapp.components.articles;

import java.util.Locale;

import okhttp3.OkHttpClient;
import no.dravanor.loyaltyapp.components.analytics.api.ArticleEvents;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

/**
 * The ArticlesConfig that ArticlesConfig.builder() makes, written the way AutoValue generates it:
 * every property is required, and build() names the ones never set.
 */
final class AutoValue_ArticlesConfig extends ArticlesConfig {

    /**
     * These fields mirror the builder's one to one, and each is set once by the constructor, so a
     * built config always returns the same objects.
     */
    private final String scraperUrl;
    private final String baseUrl;
    private final Locale locale;
    /**
     * These are primitive here but boxed in the builder; autoBuild has already rejected any null
     * before the constructor runs, so the unboxing in the constructor never meets a null.
     */
    private final boolean cacheEnabled;
    private final boolean scraperEnabled;
    private final boolean loggingEnabled;
    private final boolean debug;
    private final ApiType apiType;
    private final OkHttpClient httpClient;
    private final ArticleEvents imageLoader;
    private final SessionProvider sessionStore;
    private final RefreshTokenDelegate userStore;
    private final PostLogoutOperation profileStore;
    private final AuthenticationNavigatorFactory authService;
    private final AuthenticationNavigatorFactory tokenStore;
    private final String languageTag;
    private final NavigationDrawerFactory errorMapper;

    /**
     * The constructor is private, so the only way to get an instance is through autoBuild after
     * its check.
     */
    private AutoValue_ArticlesConfig(Builder b) {
        scraperUrl = b.scraperUrl;
        baseUrl = b.baseUrl;
        locale = b.locale;
        cacheEnabled = b.cacheEnabled;
        scraperEnabled = b.scraperEnabled;
        loggingEnabled = b.loggingEnabled;
        debug = b.debug;
        apiType = b.apiType;
        httpClient = b.httpClient;
        imageLoader = b.imageLoader;
        sessionStore = b.sessionStore;
        userStore = b.userStore;
        profileStore = b.profileStore;
        authService = b.authService;
        tokenStore = b.tokenStore;
        languageTag = b.languageTag;
        errorMapper = b.errorMapper;
    }

    /**
     * Each getter returns the stored reference exactly as it was set, with no copy and no default.
     */
    @Override public String getScraperUrl() { return scraperUrl; }
    @Override public String getBaseUrl() { return baseUrl; }
    @Override public Locale getLocale() { return locale; }
    @Override public boolean isCacheEnabled() { return cacheEnabled; }
    @Override public boolean isScraperEnabled() { return scraperEnabled; }
    @Override public boolean isLoggingEnabled() { return loggingEnabled; }
    @Override public boolean isDebug() { return debug; }
    @Override public ApiType getApiType() { return apiType; }
    @Override public OkHttpClient getHttpClient() { return httpClient; }
    @Override public ArticleEvents getImageLoader() { return imageLoader; }
    @Override public SessionProvider getSessionStore() { return sessionStore; }
    @Override public RefreshTokenDelegate getUserStore() { return userStore; }
    @Override public PostLogoutOperation getProfileStore() { return profileStore; }
    @Override public AuthenticationNavigatorFactory getAuthService() { return authService; }
    @Override public AuthenticationNavigatorFactory getTokenStore() { return tokenStore; }
    @Override public String getLanguageTag() { return languageTag; }
    @Override public NavigationDrawerFactory getErrorMapper() { return errorMapper; }

    /**
     * Setters may be called in any order and more than once; the last value set for a property is
     * the one that is built.
     */
    static final class Builder extends ArticlesConfig.Builder {
        private String scraperUrl;
        private String baseUrl;
        private Locale locale;
        /**
         * These are boxed, unlike the config's fields: a Boolean that is still null means its
         * setter was never called, and autoBuild reports it, while setting false counts as a real
         * value.
         */
        private Boolean cacheEnabled;
        private Boolean scraperEnabled;
        private Boolean loggingEnabled;
        private Boolean debug;
        private ApiType apiType;
        private OkHttpClient httpClient;
        private ArticleEvents imageLoader;
        private SessionProvider sessionStore;
        private RefreshTokenDelegate userStore;
        private PostLogoutOperation profileStore;
        private AuthenticationNavigatorFactory authService;
        private AuthenticationNavigatorFactory tokenStore;
        private String languageTag;
        private NavigationDrawerFactory errorMapper;

        /**
         * Each setter stores its argument as given, so passing null leaves that property counted
         * as missing by autoBuild.
         */
        @Override public ArticlesConfig.Builder setScraperUrl(String v) { scraperUrl = v; return this; }
        @Override public ArticlesConfig.Builder setBaseUrl(String v) { baseUrl = v; return this; }
        @Override public ArticlesConfig.Builder setLocale(Locale v) { locale = v; return this; }
        @Override public ArticlesConfig.Builder setCacheEnabled(boolean v) { cacheEnabled = v; return this; }
        @Override public ArticlesConfig.Builder setScraperEnabled(boolean v) { scraperEnabled = v; return this; }
        @Override public ArticlesConfig.Builder setLoggingEnabled(boolean v) { loggingEnabled = v; return this; }
        @Override public ArticlesConfig.Builder setDebug(boolean v) { debug = v; return this; }
        @Override public ArticlesConfig.Builder setApiType(ApiType v) { apiType = v; return this; }
        @Override public ArticlesConfig.Builder setHttpClient(OkHttpClient v) { httpClient = v; return this; }
        @Override public ArticlesConfig.Builder setImageLoader(ArticleEvents v) { imageLoader = v; return this; }
        @Override public ArticlesConfig.Builder setSessionStore(SessionProvider v) { sessionStore = v; return this; }
        @Override public ArticlesConfig.Builder setUserStore(RefreshTokenDelegate v) { userStore = v; return this; }
        @Override public ArticlesConfig.Builder setProfileStore(PostLogoutOperation v) { profileStore = v; return this; }
        @Override public ArticlesConfig.Builder setAuthService(AuthenticationNavigatorFactory v) { authService = v; return this; }
        @Override public ArticlesConfig.Builder setTokenStore(AuthenticationNavigatorFactory v) { tokenStore = v; return this; }
        @Override public ArticlesConfig.Builder setLanguageTag(String v) { languageTag = v; return this; }
        @Override public ArticlesConfig.Builder setErrorMapper(NavigationDrawerFactory v) { errorMapper = v; return this; }

        /**
         * Reads authService back before the build; when it is unset this throws an
         * IllegalStateException naming the property rather than returning null.
         */
        @Override
        AuthenticationNavigatorFactory getAuthService() {
            if (authService == null) {
                throw new IllegalStateException("Property \"authService\" has not been set");
            }
            return authService;
        }

        /**
         * Works the same way as getAuthService, but for tokenStore.
         */
        @Override
        AuthenticationNavigatorFactory getTokenStore() {
            if (tokenStore == null) {
                throw new IllegalStateException("Property \"tokenStore\" has not been set");
            }
            return tokenStore;
        }

        @Override
        ArticlesConfig autoBuild() {
            String missing = "";
            // The values and names arrays must keep the same order and length, because the loop
            // pairs values[i] with names[i]; a property added to one array and not the other would
            // be reported under the wrong name.
            Object[] values = {scraperUrl, baseUrl, locale, cacheEnabled, scraperEnabled, loggingEnabled,
                    debug, apiType, httpClient, imageLoader, sessionStore, userStore, profileStore,
                    authService, tokenStore, languageTag, errorMapper};
            String[] names = {"scraperUrl", "baseUrl", "locale", "cacheEnabled", "scraperEnabled",
                    "loggingEnabled", "debug", "apiType", "httpClient", "imageLoader", "sessionStore",
                    "userStore", "profileStore", "authService", "tokenStore", "languageTag", "errorMapper"};
            for (int i = 0; i < values.length; i++) {
                if (values[i] == null) {
                    // Each missing name is appended with a leading space. For example, if only
                    // baseUrl and debug are unset, the message reads "Missing required properties:
                    // baseUrl debug".
                    missing += " " + names[i];
                }
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The constructor copies the builder's current values, so changing the builder
            // afterwards does not change the config already returned.
            return new AutoValue_ArticlesConfig(this);
        }
    }
}
