/*
 * Produces a ProfileModel by passing an IdentityApi2, an Authenticator and an IdentityConfig, each
 * from its provider, to IdentityModule.provideProfileSaver. Its output can feed
 * IdentityStateMachineFactory's ProfileModel provider. Each get() repeats all three provider calls
 * and the module call, so any sharing of the ProfileModel has to come from the providers or from
 * code wrapping this factory.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileModel;

public final class ProfileModelFactory implements Factory<ProfileModel> {
  private final IdentityModule module;

  /**
   * Supplies the API client passed first to provideProfileSaver.
   */
  private final Provider<IdentityApi2> identityApiProvider;

  private final Provider<Authenticator> identityDataProvider;

  private final Provider<IdentityConfig> identityProvider;

  public ProfileModelFactory(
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
  public ProfileModel get() {
    // The providers are called in the order API, authenticator, config, matching
    // provideProfileSaver's parameter order. A null model makes checkNotNull throw a
    // NullPointerException with the text below.
    return Preconditions.checkNotNull(
        module.provideProfileSaver(
            identityApiProvider.get(), identityDataProvider.get(), identityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileModel> create(
      IdentityModule module,
      Provider<IdentityApi2> identityApiProvider,
      Provider<Authenticator> identityDataProvider,
      Provider<IdentityConfig> identityProvider) {
    // Argument order here must match the constructor: module, API, authenticator provider, then
    // config provider.
    return new ProfileModelFactory(module, identityApiProvider, identityDataProvider, identityProvider);
  }
}
