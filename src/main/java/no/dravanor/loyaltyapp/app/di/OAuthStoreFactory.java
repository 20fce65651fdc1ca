/*
 * Supplies the UserAgentHeader. Each get takes a Context from the provider and passes it to
 * AppModule2.provideUserAgentHeader.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.app.oauth.UserAgentHeader;

/**
 * Supplies the UserAgentHeader from AppModule2.
 */
public final class OAuthStoreFactory implements Factory<UserAgentHeader> {
  private final AppModule2 appModule;

  private final Provider<Context> contextProvider;

  public OAuthStoreFactory(AppModule2 appModule, Provider<Context> contextProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
  }

  public static Factory<UserAgentHeader> create(
      AppModule2 appModule,
      Provider<Context> contextProvider) {
    return new OAuthStoreFactory(appModule, contextProvider);
  }

  @Override
  public UserAgentHeader get() {
    // The context is fetched on every call rather than stored, so the factory holds no Context
    // itself. No header is cached, and a null one throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        appModule.provideUserAgentHeader(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
