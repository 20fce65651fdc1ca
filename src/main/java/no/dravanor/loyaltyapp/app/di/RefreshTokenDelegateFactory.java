/*
 * Supplies the RefreshTokenDelegate that IdentityModule.provideIdentityConfig puts into the
 * identity config. get fetches a RefreshTokenApi, a Context, a MsisdnParser and a UserAgentHeader
 * and passes them to AppModule2.provideAuthenticator. The module method's name differs from the
 * type it produces, so change provideAuthenticator when changing how the delegate is built.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.app.oauth.RefreshTokenApi;
import no.dravanor.loyaltyapp.app.oauth.UserAgentHeader;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;

/**
 * Supplies the RefreshTokenDelegate from AppModule2.provideAuthenticator.
 */
public final class RefreshTokenDelegateFactory implements Factory<RefreshTokenDelegate> {
  private final AppModule2 appModule;

  /**
   * A RefreshTokenApi is what AppModule2.provideRefreshTokenApi returns; this factory only fetches
   * one through the provider.
   */
  private final Provider<RefreshTokenApi> refreshTokenApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MsisdnParser> msisdnParserProvider;

  /**
   * The whole header object is passed here, whereas IdentityModule reads only its getValue string.
   */
  private final Provider<UserAgentHeader> userAgentHeaderProvider;

  public RefreshTokenDelegateFactory(
      AppModule2 appModule,
      Provider<RefreshTokenApi> refreshTokenApiProvider,
      Provider<Context> contextProvider,
      Provider<MsisdnParser> msisdnParserProvider,
      Provider<UserAgentHeader> userAgentHeaderProvider) {
    this.appModule = appModule;
    this.refreshTokenApiProvider = refreshTokenApiProvider;
    this.contextProvider = contextProvider;
    this.msisdnParserProvider = msisdnParserProvider;
    this.userAgentHeaderProvider = userAgentHeaderProvider;
  }

  public static Factory<RefreshTokenDelegate> create(
      AppModule2 appModule,
      Provider<RefreshTokenApi> refreshTokenApiProvider,
      Provider<Context> contextProvider,
      Provider<MsisdnParser> msisdnParserProvider,
      Provider<UserAgentHeader> userAgentHeaderProvider) {
    return new RefreshTokenDelegateFactory(
        appModule,
        refreshTokenApiProvider,
        contextProvider,
        msisdnParserProvider,
        userAgentHeaderProvider);
  }

  @Override
  public RefreshTokenDelegate get() {
    // The provider calls follow provideAuthenticator's parameter order: API, context, parser,
    // header. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        appModule.provideAuthenticator(
            refreshTokenApiProvider.get(),
            contextProvider.get(),
            msisdnParserProvider.get(),
            userAgentHeaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
