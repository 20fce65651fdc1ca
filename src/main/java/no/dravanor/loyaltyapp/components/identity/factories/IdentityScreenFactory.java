/*
 * Supplies the MsisdnParser by passing the current IdentityConfig to
 * IdentityModule.provideViewStore. Every get() repeats the provider call and the module call, with
 * nothing kept in between.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;

public final class IdentityScreenFactory implements Factory<MsisdnParser> {
  private final IdentityModule module;

  private final Provider<IdentityConfig> identityProvider;

  public IdentityScreenFactory(IdentityModule module, Provider<IdentityConfig> identityProvider) {
    assert module != null;
    this.module = module;
    assert identityProvider != null;
    this.identityProvider = identityProvider;
  }

  @Override
  public MsisdnParser get() {
    // When provideViewStore yields null, checkNotNull throws a NullPointerException with the text
    // below rather than returning it.
    return Preconditions.checkNotNull(
        module.provideViewStore(identityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsisdnParser> create(
      IdentityModule module, Provider<IdentityConfig> identityProvider) {
    return new IdentityScreenFactory(module, identityProvider);
  }
}
