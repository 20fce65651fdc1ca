/*
 * Produces the IdentityConfig for the identity component by gathering nine dependencies from
 * providers and passing them to IdentityModule.provideIdentityConfig. The constructor and create
 * only store the module and the providers. Nothing is resolved until get, which calls each
 * provider once per call, in the module method's parameter order. Nothing is cached, so every get
 * builds a new config from whatever the providers return at that moment, and a failure in any
 * provider surfaces from get.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.app.oauth.UserAgentHeader;
import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityTracker;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;

/**
 * Supplies the IdentityConfig from IdentityModule.
 */
public final class IdentityConfigFactory implements Factory<IdentityConfig> {
  private final IdentityModule identityModule;

  /**
   * Its value becomes the config's analytics; IdentityModule.provideIdentityAnalytics is the shown
   * method that produces this type.
   */
  private final Provider<Analytics> analyticsProvider;

  /**
   * Feeds setPostAuthenticationOperation in the module, even though the type is IdentityTracker.
   */
  private final Provider<IdentityTracker> identityTrackerProvider;

  private final Provider<PostLogoutOperation> postLogoutOperationProvider;

  private final Provider<NavigationDrawerFactory> drawerFactoryProvider;

  /**
   * IdentityModule offers two methods of this type, a guest-state one and an unverified-MSISDN
   * one. The value passed here becomes the config's unverified-MSISDN navigator factory, so the
   * one wired in decides that flow.
   */
  private final Provider<AuthenticationNavigatorFactory> navigatorFactoryProvider;

  private final Provider<MsisdnParser> msisdnParserProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  /**
   * Becomes the config's refresh-token delegate; RefreshTokenDelegateFactory supplies this type
   * through AppModule2.provideAuthenticator.
   */
  private final Provider<RefreshTokenDelegate> refreshTokenDelegateProvider;

  /**
   * Only the string from the header's getValue reaches the config, and it is read once per get.
   */
  private final Provider<UserAgentHeader> userAgentHeaderProvider;

  public IdentityConfigFactory(
      IdentityModule identityModule,
      Provider<Analytics> analyticsProvider,
      Provider<IdentityTracker> identityTrackerProvider,
      Provider<PostLogoutOperation> postLogoutOperationProvider,
      Provider<NavigationDrawerFactory> drawerFactoryProvider,
      Provider<AuthenticationNavigatorFactory> navigatorFactoryProvider,
      Provider<MsisdnParser> msisdnParserProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<RefreshTokenDelegate> refreshTokenDelegateProvider,
      Provider<UserAgentHeader> userAgentHeaderProvider) {
    this.identityModule = identityModule;
    this.analyticsProvider = analyticsProvider;
    this.identityTrackerProvider = identityTrackerProvider;
    this.postLogoutOperationProvider = postLogoutOperationProvider;
    this.drawerFactoryProvider = drawerFactoryProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.msisdnParserProvider = msisdnParserProvider;
    this.httpClientProvider = httpClientProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
    this.userAgentHeaderProvider = userAgentHeaderProvider;
  }

  /**
   * Wraps the ten arguments in a new factory without calling any provider.
   */
  public static Factory<IdentityConfig> create(
      IdentityModule identityModule,
      Provider<Analytics> analyticsProvider,
      Provider<IdentityTracker> identityTrackerProvider,
      Provider<PostLogoutOperation> postLogoutOperationProvider,
      Provider<NavigationDrawerFactory> drawerFactoryProvider,
      Provider<AuthenticationNavigatorFactory> navigatorFactoryProvider,
      Provider<MsisdnParser> msisdnParserProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<RefreshTokenDelegate> refreshTokenDelegateProvider,
      Provider<UserAgentHeader> userAgentHeaderProvider) {
    return new IdentityConfigFactory(
        identityModule,
        analyticsProvider,
        identityTrackerProvider,
        postLogoutOperationProvider,
        drawerFactoryProvider,
        navigatorFactoryProvider,
        msisdnParserProvider,
        httpClientProvider,
        refreshTokenDelegateProvider,
        userAgentHeaderProvider);
  }

  @Override
  public IdentityConfig get() {
    // A null IdentityConfig from the module throws NullPointerException with this message, so it
    // is never injected.
    return Preconditions.checkNotNull(
        identityModule.provideIdentityConfig(
            analyticsProvider.get(),
            identityTrackerProvider.get(),
            postLogoutOperationProvider.get(),
            drawerFactoryProvider.get(),
            navigatorFactoryProvider.get(),
            msisdnParserProvider.get(),
            httpClientProvider.get(),
            refreshTokenDelegateProvider.get(),
            userAgentHeaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
