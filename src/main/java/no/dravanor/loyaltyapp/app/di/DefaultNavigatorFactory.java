/*
 * Supplies the default AuthenticationNavigatorFactory by calling IdentityModule on every get, with
 * no inputs and no caching.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;

/**
 * Supplies the default AuthenticationNavigatorFactory from IdentityModule.
 */
public final class DefaultNavigatorFactory implements Factory<AuthenticationNavigatorFactory> {
  private final IdentityModule identityModule;

  public DefaultNavigatorFactory(IdentityModule identityModule) {
    this.identityModule = identityModule;
  }

  public static Factory<AuthenticationNavigatorFactory> create(IdentityModule identityModule) {
    return new DefaultNavigatorFactory(identityModule);
  }

  @Override
  public AuthenticationNavigatorFactory get() {
    // A null from provideDefaultNavigatorFactory throws NullPointerException with the message
    // below, so consumers of this factory never see null.
    return Preconditions.checkNotNull(
        identityModule.provideDefaultNavigatorFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
