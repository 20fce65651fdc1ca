/*
 * Provides the guest-state AuthenticationNavigatorFactory by delegating to
 * IdentityModule.provideGuestStateNavigatorFactory, which takes no inputs.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;

/**
 * Supplies the AuthenticationNavigatorFactory for guests from IdentityModule.
 */
public final class GuestStateNavigatorFactory implements Factory<AuthenticationNavigatorFactory> {
  private final IdentityModule identityModule;

  public GuestStateNavigatorFactory(IdentityModule identityModule) {
    this.identityModule = identityModule;
  }

  public static Factory<AuthenticationNavigatorFactory> create(IdentityModule identityModule) {
    return new GuestStateNavigatorFactory(identityModule);
  }

  @Override
  public AuthenticationNavigatorFactory get() {
    // The module builds a new GuestStateAuthenticationNavigatorFactoryImpl on each call, so each
    // get returns a distinct instance unless something above this factory caches it. A null would
    // raise NullPointerException.
    return Preconditions.checkNotNull(
        identityModule.provideGuestStateNavigatorFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
