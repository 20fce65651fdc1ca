/*
 * Feeds CouponsClientModule the five inputs it needs to build the coupons component's
 * CouponConfig, each pulled from its own Provider when get runs. The module call happens on every
 * get, so no config is kept here. A null result stops with NullPointerException instead of being
 * returned.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

/**
 * Supplies the CouponConfig from CouponsClientModule.
 */
public final class CouponsClientFactory implements Factory<CouponConfig> {
  private final CouponsClientModule couponsClientModule;

  private final Provider<DmpTracker> trackerProvider;

  private final Provider<SessionProvider> sessionProvider;

  private final Provider<NavigationDrawerFactory> drawerFactoryProvider;

  /**
   * Unlike ArticlesClientFactory, which takes two navigator factories, this takes one, passed as
   * the module's fourth parameter.
   */
  private final Provider<AuthenticationNavigatorFactory> navigatorFactoryProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  /**
   * Parameter order follows provideCouponConfig. create mirrors it and only returns the instance
   * under the Factory interface type.
   */
  public CouponsClientFactory(
      CouponsClientModule couponsClientModule,
      Provider<DmpTracker> trackerProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<NavigationDrawerFactory> drawerFactoryProvider,
      Provider<AuthenticationNavigatorFactory> navigatorFactoryProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.couponsClientModule = couponsClientModule;
    this.trackerProvider = trackerProvider;
    this.sessionProvider = sessionProvider;
    this.drawerFactoryProvider = drawerFactoryProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.httpClientProvider = httpClientProvider;
  }

  public static Factory<CouponConfig> create(
      CouponsClientModule couponsClientModule,
      Provider<DmpTracker> trackerProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<NavigationDrawerFactory> drawerFactoryProvider,
      Provider<AuthenticationNavigatorFactory> navigatorFactoryProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new CouponsClientFactory(
        couponsClientModule,
        trackerProvider,
        sessionProvider,
        drawerFactoryProvider,
        navigatorFactoryProvider,
        httpClientProvider);
  }

  @Override
  public CouponConfig get() {
    // Providers are read in order: tracker, session, drawer factory, navigator factory, HTTP
    // client. The HTTP client is the same type that ArticlesClientFactory and DmpTrackerFactory
    // take, so the component can give all three one shared client.
    return Preconditions.checkNotNull(
        couponsClientModule.provideCouponConfig(
            trackerProvider.get(),
            sessionProvider.get(),
            drawerFactoryProvider.get(),
            navigatorFactoryProvider.get(),
            httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
