/*
 * Builds a ProfilePresenter from the same three inputs as the ProfileModel factory: an
 * IdentityApi2, an Authenticator and an IdentityConfig. It routes them through
 * IdentityModule.provideProfileRepository instead. Its results can feed the ProfilePresenter input
 * of VerifyMsisdnStateFactory. Every get() fetches all inputs and calls the module anew.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfilePresenter;

public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final IdentityModule module;

  private final Provider<IdentityApi2> identityApiProvider;

  private final Provider<Authenticator> identityDataProvider;

  private final Provider<IdentityConfig> identityProvider;

  public ProfilePresenterFactory(
      IdentityModule module,
      Provider<IdentityApi2> identityApiProvider,
      Provider<Authenticator> identityDataProvider,
      Provider<IdentityConfig> identityProvider) {
    assert module != null;
    this.module = module;
    assert identityApiProvider != null;
    this.identityApiProvider = identityApiProvider;
    assert identityDataProvider != null;
    this.identityDataProvider = identityDataProvider;
    assert identityProvider != null;
    this.identityProvider = identityProvider;
  }

  @Override
  public ProfilePresenter get() {
    // The three provider calls run in argument order: API, authenticator, config. If
    // provideProfileRepository returns null, checkNotNull throws instead of returning it, so
    // callers never see a null presenter from this method.
    return Preconditions.checkNotNull(
        module.provideProfileRepository(
            identityApiProvider.get(), identityDataProvider.get(), identityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfilePresenter> create(
      IdentityModule module,
      Provider<IdentityApi2> identityApiProvider,
      Provider<Authenticator> identityDataProvider,
      Provider<IdentityConfig> identityProvider) {
    // Passes the module and the three providers straight to the constructor, unchanged and in the
    // same order.
    return new ProfilePresenterFactory(
        module, identityApiProvider, identityDataProvider, identityProvider);
  }
}
