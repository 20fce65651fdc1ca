/*
 * Supplies the MsisdnParser by calling IdentityModule.provideMsisdnParser on each get. The module
 * returns MsisdnParserImpl.getDefault, so this factory creates no instance of its own.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;

/**
 * Supplies the MsisdnParser from IdentityModule.
 */
public final class MsisdnParserFactory implements Factory<MsisdnParser> {
  private final IdentityModule identityModule;

  public MsisdnParserFactory(IdentityModule identityModule) {
    this.identityModule = identityModule;
  }

  public static Factory<MsisdnParser> create(IdentityModule identityModule) {
    return new MsisdnParserFactory(identityModule);
  }

  @Override
  public MsisdnParser get() {
    // No inputs are needed; a null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        identityModule.provideMsisdnParser(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
