/*
 * Supplies a SessionProvider on demand: get() reads a Context and an MsisdnParser from their
 * providers, hands both to IdentityModule.provideSessionProvider and returns the result. If the
 * module returns null, get() fails with a NullPointerException carrying the message below. The
 * module is called again on every get(), so any reuse of one SessionProvider is up to the module
 * or the caller.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

/**
 * Supplies the SessionProvider from IdentityModule.
 */
public final class SessionProviderFactory implements Factory<SessionProvider> {
  private final IdentityModule identityModule;

  private final Provider<Context> contextProvider;

  private final Provider<MsisdnParser> msisdnParserProvider;

  /**
   * Only stores the module and providers; nothing is fetched until get(), so the dependencies may
   * be bound after this factory is made.
   */
  public SessionProviderFactory(
      IdentityModule identityModule,
      Provider<Context> contextProvider,
      Provider<MsisdnParser> msisdnParserProvider) {
    this.identityModule = identityModule;
    this.contextProvider = contextProvider;
    this.msisdnParserProvider = msisdnParserProvider;
  }

  public static Factory<SessionProvider> create(
      IdentityModule identityModule,
      Provider<Context> contextProvider,
      Provider<MsisdnParser> msisdnParserProvider) {
    return new SessionProviderFactory(identityModule, contextProvider, msisdnParserProvider);
  }

  @Override
  public SessionProvider get() {
    return Preconditions.checkNotNull(
        identityModule.provideSessionProvider(contextProvider.get(), msisdnParserProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
