/*
 * Fills the two package-visible fields of a VerifyMsisdnLinkActivity, identityRouter and
 * authStorage, each from its own provider.
 */
package no.dravanor.loyaltyapp.components.identity.states;

import dagger.MembersInjector;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.AuthStorage;
import no.dravanor.loyaltyapp.components.identity.IdentityRouter;

/**
 * Fills a VerifyMsisdnLinkActivity's fields from their providers.
 */
public final class VerifyMsisdnLinkRouter implements MembersInjector<VerifyMsisdnLinkActivity> {
  private final Provider<IdentityRouter> identityRouterProvider;

  private final Provider<AuthStorage> authStorageProvider;

  public VerifyMsisdnLinkRouter(
      Provider<IdentityRouter> identityRouterProvider, Provider<AuthStorage> authStorageProvider) {
    this.identityRouterProvider = identityRouterProvider;
    this.authStorageProvider = authStorageProvider;
  }

  /**
   * Does the same as the constructor; the argument order must match the fields.
   */
  public static MembersInjector<VerifyMsisdnLinkActivity> create(
      Provider<IdentityRouter> identityRouterProvider, Provider<AuthStorage> authStorageProvider) {
    return new VerifyMsisdnLinkRouter(identityRouterProvider, authStorageProvider);
  }

  /**
   * get() is called on each provider at every injection, so whether activities share instances
   * depends only on how the providers are scoped.
   */
  @Override
  public void injectMembers(VerifyMsisdnLinkActivity instance) {
    instance.identityRouter = identityRouterProvider.get();
    instance.authStorage = authStorageProvider.get();
  }
}
