/*
 * Supplies a ShopsConfig on demand: get() reads the tracker, drawer factory, HTTP client, session
 * provider and refresh-token delegate from their providers and passes them to
 * ShopsModule.provideShopsConfig. A null from the module becomes a NullPointerException with the
 * message below. Nothing is cached here, so each get() builds a fresh config through the module.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;

/**
 * Supplies the ShopsConfig from ShopsModule.
 */
public final class Shops_Factory implements Factory<ShopsConfig> {
  private final ShopsModule shopsModule;

  private final Provider<DmpTracker> trackerProvider;

  private final Provider<NavigationDrawerFactory> drawerFactoryProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<SessionProvider> sessionProvider;

  private final Provider<RefreshTokenDelegate> refreshTokenDelegateProvider;

  /**
   * Stores the module and providers without calling them, so nothing is resolved until get() runs.
   */
  public Shops_Factory(
      ShopsModule shopsModule,
      Provider<DmpTracker> trackerProvider,
      Provider<NavigationDrawerFactory> drawerFactoryProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<RefreshTokenDelegate> refreshTokenDelegateProvider) {
    this.shopsModule = shopsModule;
    this.trackerProvider = trackerProvider;
    this.drawerFactoryProvider = drawerFactoryProvider;
    this.httpClientProvider = httpClientProvider;
    this.sessionProvider = sessionProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
  }

  public static Factory<ShopsConfig> create(
      ShopsModule shopsModule,
      Provider<DmpTracker> trackerProvider,
      Provider<NavigationDrawerFactory> drawerFactoryProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<RefreshTokenDelegate> refreshTokenDelegateProvider) {
    return new Shops_Factory(
        shopsModule,
        trackerProvider,
        drawerFactoryProvider,
        httpClientProvider,
        sessionProvider,
        refreshTokenDelegateProvider);
  }

  @Override
  public ShopsConfig get() {
    // The providers are called in parameter order: tracker, drawer factory, HTTP client, session,
    // refresh delegate. Whether each call hands back a new or a shared instance depends on how
    // that provider is bound.
    return Preconditions.checkNotNull(
        shopsModule.provideShopsConfig(
            trackerProvider.get(),
            drawerFactoryProvider.get(),
            httpClientProvider.get(),
            sessionProvider.get(),
            refreshTokenDelegateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
