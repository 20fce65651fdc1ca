/*
 * Describes the articles component's settings as an immutable AutoValue value that is built
 * through a builder. builder() presets the flags, API type, locale and language tag, and the
 * caller supplies the URLs, the client and the collaborators. build() fills a missing token store
 * from the auth service before autoBuild() creates the value. ArticleComponents reads getApiType()
 * to pick the API provider.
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

public abstract class ArticlesConfig {

    /**
     * Presets every boolean flag to false, the API type to LoyaltyApi and the locale to the device
     * default at the moment builder() runs, so callers set only what differs. Later setter calls
     * replace these presets.
     */
    public static Builder builder() {
        return new AutoValue_ArticlesConfig.Builder()
            .setDebug(false)
            .setLoggingEnabled(false)
            .setScraperEnabled(false)
            .setCacheEnabled(false)
            .setApiType(ApiType.LoyaltyApi)
            .setLocale(Locale.getDefault())
            .setLanguageTag("");
    }

    public abstract String getScraperUrl();

    /**
     * Url of the server to connect to.
     */
    public abstract String getBaseUrl();
    /**
     * @return The selected locale, defaults to Locale.getDefault().
     */
    public abstract Locale getLocale();
    public abstract boolean isCacheEnabled();
    public abstract boolean isScraperEnabled();
    public abstract boolean isLoggingEnabled();
    public abstract boolean isDebug();
    /**
     * Chooses which provider ArticleComponents installs in ArticleApiModule; defaults to
     * LoyaltyApi.
     */
    public abstract ApiType getApiType();

    /**
     * @return Assigned network client.
     */
    public abstract OkHttpClient getHttpClient();

    public abstract ArticleEvents getImageLoader();

    public abstract SessionProvider getSessionStore();

    public abstract RefreshTokenDelegate getUserStore();

    public abstract PostLogoutOperation getProfileStore();

    public abstract AuthenticationNavigatorFactory getAuthService();

    /**
     * Has the same type as getAuthService(). When no token store was set, build() copies the auth
     * service value here.
     */
    public abstract AuthenticationNavigatorFactory getTokenStore();

    public abstract String getLanguageTag();

    public abstract NavigationDrawerFactory getErrorMapper();

    /**
     * Each constant maps to one provider in ArticleComponents.getComponent; a constant without a
     * case there makes that switch throw.
     */
    public enum ApiType {
        LoyaltyApi,
        ScraperApi,
        ScrapperLoyaltyAPi
    }

    public static abstract class Builder {

        /** @see ArticlesConfig#getBaseUrl() */
        public abstract Builder setBaseUrl(String baseUrl);

        /** @see ArticlesConfig#getLocale() */
        public abstract Builder setLocale(Locale locale);

        /** @see ArticlesConfig#getHttpClient() */
        public abstract Builder setHttpClient(OkHttpClient client);

        /** @see ArticlesConfig#getImageLoader() */
        public abstract Builder setImageLoader(ArticleEvents imageLoader);

        /** @see ArticlesConfig#getApiType() */
        public abstract Builder setApiType(ApiType apiType);

        /** @see ArticlesConfig#getErrorMapper() */
        public abstract Builder setErrorMapper(NavigationDrawerFactory errorMapper);

        /** @see ArticlesConfig#getAuthService() */
        public abstract Builder setAuthService(AuthenticationNavigatorFactory authService);

        /** @see ArticlesConfig#getProfileStore() */
        public abstract Builder setProfileStore(PostLogoutOperation profileStore);

        /** @see ArticlesConfig#getUserStore() */
        public abstract Builder setUserStore(RefreshTokenDelegate userStore);

        /** @see ArticlesConfig#getSessionStore() */
        public abstract Builder setSessionStore(SessionProvider sessionStore);

        /** @see ArticlesConfig#isLoggingEnabled() */
        public abstract Builder setLoggingEnabled(boolean enabled);

        /** @see ArticlesConfig#isDebug() */
        public abstract Builder setDebug(boolean debug);

        /**
         * Builder-side accessor read by build(). The catch there shows it throws
         * IllegalStateException while the auth service has not been set.
         */
        abstract AuthenticationNavigatorFactory getAuthService();

        /** @see ArticlesConfig#getScraperUrl() */
        public abstract Builder setScraperUrl(String scraperUrl);

        /** @see ArticlesConfig#isCacheEnabled() */
        public abstract Builder setCacheEnabled(boolean cacheEnabled);

        /**
         * Accessor for the current token store, probed by isUnset(); it throws
         * IllegalStateException while the value is unset.
         */
        abstract AuthenticationNavigatorFactory getTokenStore();

        /** @see ArticlesConfig#getTokenStore() */
        public abstract Builder setTokenStore(AuthenticationNavigatorFactory tokenStore);

        /** @see ArticlesConfig#getLanguageTag() */
        public abstract Builder setLanguageTag(String languageTag);

        /** @see ArticlesConfig#isScraperEnabled() */
        public abstract Builder setScraperEnabled(boolean enabled);

        /**
         * Creates the value from whatever has been set. Callers use build() so that the token
         * store fallback runs first.
         */
        abstract ArticlesConfig autoBuild();

        /**
         * Treats the token store as unset both when the getter throws and when it returns null.
         */
        private boolean isUnset(){
            try{
                return getTokenStore() == null;
            }catch(IllegalStateException ignored){
                return true;
            }
        }

        // Falls back to the auth service when no token store has been set.
        public ArticlesConfig build() {
            if(isUnset()){
                // If the auth service is also unset, its getter throws and the fallback is
                // skipped, which leaves autoBuild() to deal with the missing token store.
                try{
                    setTokenStore(getAuthService());
                }catch(IllegalStateException ignored){
                }
            }
            return autoBuild();
        }
    }
}
