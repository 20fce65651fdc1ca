/*
 * Produces the AuthStorage by passing the IdentityConfig from its provider to
 * IdentityModule.provideUserManager. Each get() asks the provider and the module again, and this
 * class caches neither.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.AuthStorage;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;

public final class IdentityDetailsFactory implements Factory<AuthStorage> {
  private final IdentityModule module;

  private final Provider<IdentityConfig> identityProvider;

  public IdentityDetailsFactory(IdentityModule module, Provider<IdentityConfig> identityProvider) {
    assert module != null;
    this.module = module;
    assert identityProvider != null;
    this.identityProvider = identityProvider;
  }

  @Override
  public AuthStorage get() {
    // checkNotNull converts a null AuthStorage from the module into a NullPointerException with
    // this message, instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideUserManager(identityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthStorage> create(
      IdentityModule module, Provider<IdentityConfig> identityProvider) {
    return new IdentityDetailsFactory(module, identityProvider);
  }
}
