/*
 * Assigns a LoginWithMagicLinkActivity's identity router and auth storage from the two providers
 * held since construction, asking each provider once per injection. create is a static shortcut
 * for the constructor.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import dagger.MembersInjector;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.AuthStorage;
import no.dravanor.loyaltyapp.components.identity.IdentityRouter;

/**
 * Fills a LoginWithMagicLinkActivity's fields from their providers.
 */
public final class MagicLinkRouterFactory implements MembersInjector<LoginWithMagicLinkActivity> {
  private final Provider<IdentityRouter> identityRouterProvider;

  private final Provider<AuthStorage> authStorageProvider;

  public MagicLinkRouterFactory(
      Provider<IdentityRouter> identityRouterProvider, Provider<AuthStorage> authStorageProvider) {
    this.identityRouterProvider = identityRouterProvider;
    this.authStorageProvider = authStorageProvider;
  }

  public static MembersInjector<LoginWithMagicLinkActivity> create(
      Provider<IdentityRouter> identityRouterProvider, Provider<AuthStorage> authStorageProvider) {
    return new MagicLinkRouterFactory(identityRouterProvider, authStorageProvider);
  }

  @Override
  public void injectMembers(LoginWithMagicLinkActivity instance) {
    // Writes straight into the activity's fields, so they must stay visible from this package; a
    // second injection overwrites whatever the fields held.
    instance.identityRouter = identityRouterProvider.get();
    instance.authStorage = authStorageProvider.get();
  }
}
