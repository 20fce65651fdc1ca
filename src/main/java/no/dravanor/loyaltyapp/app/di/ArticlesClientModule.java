/*
 * Builds the ArticlesConfig the articles component runs with, taking backend addresses from
 * AppModule2 and everything else from its arguments. It has one method and no state, so every call
 * builds a fresh config with a new ArticleEventsImpl wrapping the tracker.
 */
package no.dravanor.loyaltyapp.app.di;

import android.net.Uri;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.analytics.impl.ArticleEventsImpl;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

/**
 * The articles component's settings: the backend, the app's HTTP client, drawer and session.
 */
public final class ArticlesClientModule {

    /**
     * The backend URL is read twice. The full string becomes the scraper URL, while only its host
     * becomes the base URL, so for a backend whose host is H and path /v2/, the base URL is just
     * H. If the string has no host, Uri.getHost returns null and setBaseUrl receives null. The
     * remaining arguments each go to one setter in parameter order: drawer factory, guest and
     * default navigator factories, refresh-token delegate, post-logout operation, then session
     * provider.
     */
    public ArticlesConfig provideArticlesConfig(DmpTracker tracker,
                                                SessionProvider sessionProvider,
                                                NavigationDrawerFactory drawerFactory,
                                                AuthenticationNavigatorFactory guestNavigatorFactory,
                                                AuthenticationNavigatorFactory defaultNavigatorFactory,
                                                RefreshTokenDelegate refreshTokenDelegate,
                                                PostLogoutOperation postLogoutOperation,
                                                OkHttpClient httpClient) {
        // The component's base URL is the backend's host: ArticleWebLoader sends the article
        // headers only to pages on it, and the article interceptors send it as the API key.
        return ArticlesConfig.builder()
                .setBaseUrl(Uri.parse(AppModule2.getBackendBaseUrl()).getHost())
                .setScraperUrl(AppModule2.getBackendBaseUrl())
                .setHttpClient(httpClient)
                .setImageLoader(new ArticleEventsImpl(tracker))
                .setErrorMapper(drawerFactory)
                .setAuthService(guestNavigatorFactory)
                .setTokenStore(defaultNavigatorFactory)
                .setUserStore(refreshTokenDelegate)
                .setProfileStore(postLogoutOperation)
                .setSessionStore(sessionProvider)
                .build();
    }
}
