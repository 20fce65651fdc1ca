/*
 * Creates the VerifyMsisdnPresenter, the factory here with the most inputs. It combines an
 * IdentityApi2, an Authenticator, an IdentityConfig, a ProfilePresenter and a ProfileRepository.
 * All five come from providers and go to IdentityModule.provideVerifyMsisdnState. The
 * ProfilePresenter input can itself be built by ProfilePresenterFactory, so one get() here may set
 * off further module calls. Nothing is cached, so each get() builds from current provider values.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfilePresenter;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileRepository;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnPresenter;

public final class VerifyMsisdnStateFactory implements Factory<VerifyMsisdnPresenter> {
  private final IdentityModule module;

  private final Provider<IdentityApi2> identityApiProvider;

  private final Provider<Authenticator> identityDataProvider;

  private final Provider<IdentityConfig> identityProvider;

  /**
   * Supplies the ProfilePresenter passed as the fourth argument to the module.
   */
  private final Provider<ProfilePresenter> profilePresenterProvider;

  /**
   * Supplies the ProfileRepository passed last to the module.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public VerifyMsisdnStateFactory(
      IdentityModule module,
      Provider<IdentityApi2> identityApiProvider,
      Provider<Authenticator> identityDataProvider,
      Provider<IdentityConfig> identityProvider,
      Provider<ProfilePresenter> profilePresenterProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    // Six assert checks guard the inputs, but only when assertions are enabled; in a run without
    // them, a null provider is stored and not reported here.
    assert module != null;
    this.module = module;
    assert identityApiProvider != null;
    this.identityApiProvider = identityApiProvider;
    assert identityDataProvider != null;
    this.identityDataProvider = identityDataProvider;
    assert identityProvider != null;
    this.identityProvider = identityProvider;
    assert profilePresenterProvider != null;
    this.profilePresenterProvider = profilePresenterProvider;
    assert profileRepositoryProvider != null;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public VerifyMsisdnPresenter get() {
    // The five providers are called top to bottom in this order, because Java evaluates arguments
    // left to right. Any provider that builds its value through other factories does that work at
    // this point. A null presenter from the module makes checkNotNull throw a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideVerifyMsisdnState(
            identityApiProvider.get(),
            identityDataProvider.get(),
            identityProvider.get(),
            profilePresenterProvider.get(),
            profileRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VerifyMsisdnPresenter> create(
      IdentityModule module,
      Provider<IdentityApi2> identityApiProvider,
      Provider<Authenticator> identityDataProvider,
      Provider<IdentityConfig> identityProvider,
      Provider<ProfilePresenter> profilePresenterProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    // The providers must be passed in the constructor's parameter order; several share generic
    // shapes, so a swap between them would only compile if their types matched.
    return new VerifyMsisdnStateFactory(
        module,
        identityApiProvider,
        identityDataProvider,
        identityProvider,
        profilePresenterProvider,
        profileRepositoryProvider);
  }
}
