/*
 * Supplies the IdentityTracker that IdentityConfig uses as its post-authentication operation. Each
 * get takes a NavigationList from the provider and passes it to
 * IdentityModule.providePostAuthenticationOperation, which wraps it in a
 * SessionNavigationListener.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.app.NavigationList;
import no.dravanor.loyaltyapp.components.identity.IdentityTracker;

/**
 * Supplies what runs after a log-in: IdentityModule.providePostAuthenticationOperation.
 */
public final class PostAuthenticationFactory implements Factory<IdentityTracker> {
  private final IdentityModule identityModule;

  private final Provider<NavigationList> navigationListProvider;

  public PostAuthenticationFactory(
      IdentityModule identityModule,
      Provider<NavigationList> navigationListProvider) {
    this.identityModule = identityModule;
    this.navigationListProvider = navigationListProvider;
  }

  public static Factory<IdentityTracker> create(
      IdentityModule identityModule,
      Provider<NavigationList> navigationListProvider) {
    return new PostAuthenticationFactory(identityModule, navigationListProvider);
  }

  @Override
  public IdentityTracker get() {
    // Nothing is cached, so every get yields a new listener over whatever NavigationList the
    // provider returns. A null throws NullPointerException.
    return Preconditions.checkNotNull(
        identityModule.providePostAuthenticationOperation(navigationListProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
