/*
 * Supplies the LoginCache straight from IdentityModule.provideLoginCache, with no other inputs,
 * calling the module again on every get() and throwing a NullPointerException if it returns null.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.login.LoginCache;

public final class LoginRouterFactory implements Factory<LoginCache> {
  private final IdentityModule module;

  public LoginRouterFactory(IdentityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginCache get() {
    return Preconditions.checkNotNull(
        module.provideLoginCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginCache> create(IdentityModule module) {
    return new LoginRouterFactory(module);
  }
}
