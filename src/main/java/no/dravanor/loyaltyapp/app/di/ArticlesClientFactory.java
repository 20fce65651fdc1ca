/*
 * Gathers the eight inputs that ArticlesClientModule.provideArticlesConfig takes, each from its
 * own Provider, and calls that method on every get. Nothing is stored between calls, so each
 * config is built from whatever the providers yield at that moment. The module's result is checked
 * against null before it is returned, so a caller either gets a config or a NullPointerException.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

/**
 * Supplies the ArticlesConfig from ArticlesClientModule.
 */
public final class ArticlesClientFactory implements Factory<ArticlesConfig> {
  private final ArticlesClientModule articlesClientModule;

  private final Provider<DmpTracker> trackerProvider;

  private final Provider<SessionProvider> sessionProvider;

  private final Provider<NavigationDrawerFactory> drawerFactoryProvider;

  /**
   * Two providers of the same type are told apart only by position. The guest one feeds the fourth
   * module argument and the default one the fifth. Swapping these two fields, or their order in
   * the constructor or in create, still compiles because the types match, but it hands each
   * navigator factory to the other's parameter.
   */
  private final Provider<AuthenticationNavigatorFactory> guestNavigatorFactoryProvider;

  private final Provider<AuthenticationNavigatorFactory> defaultNavigatorFactoryProvider;

  private final Provider<RefreshTokenDelegate> refreshTokenDelegateProvider;

  private final Provider<PostLogoutOperation> postLogoutOperationProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  /**
   * Parameters follow the module method's order, and create takes the same list in the same order.
   */
  public ArticlesClientFactory(
      ArticlesClientModule articlesClientModule,
      Provider<DmpTracker> trackerProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<NavigationDrawerFactory> drawerFactoryProvider,
      Provider<AuthenticationNavigatorFactory> guestNavigatorFactoryProvider,
      Provider<AuthenticationNavigatorFactory> defaultNavigatorFactoryProvider,
      Provider<RefreshTokenDelegate> refreshTokenDelegateProvider,
      Provider<PostLogoutOperation> postLogoutOperationProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.articlesClientModule = articlesClientModule;
    this.trackerProvider = trackerProvider;
    this.sessionProvider = sessionProvider;
    this.drawerFactoryProvider = drawerFactoryProvider;
    this.guestNavigatorFactoryProvider = guestNavigatorFactoryProvider;
    this.defaultNavigatorFactoryProvider = defaultNavigatorFactoryProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
    this.postLogoutOperationProvider = postLogoutOperationProvider;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Same as the constructor, returning the instance typed as the Factory interface.
   */
  public static Factory<ArticlesConfig> create(
      ArticlesClientModule articlesClientModule,
      Provider<DmpTracker> trackerProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<NavigationDrawerFactory> drawerFactoryProvider,
      Provider<AuthenticationNavigatorFactory> guestNavigatorFactoryProvider,
      Provider<AuthenticationNavigatorFactory> defaultNavigatorFactoryProvider,
      Provider<RefreshTokenDelegate> refreshTokenDelegateProvider,
      Provider<PostLogoutOperation> postLogoutOperationProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new ArticlesClientFactory(
        articlesClientModule,
        trackerProvider,
        sessionProvider,
        drawerFactoryProvider,
        guestNavigatorFactoryProvider,
        defaultNavigatorFactoryProvider,
        refreshTokenDelegateProvider,
        postLogoutOperationProvider,
        httpClientProvider);
  }

  @Override
  public ArticlesConfig get() {
    // Providers are read left to right in the module's parameter order, each exactly once per get.
    // A null config throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        articlesClientModule.provideArticlesConfig(
            trackerProvider.get(),
            sessionProvider.get(),
            drawerFactoryProvider.get(),
            guestNavigatorFactoryProvider.get(),
            defaultNavigatorFactoryProvider.get(),
            refreshTokenDelegateProvider.get(),
            postLogoutOperationProvider.get(),
            httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
