/*
 * Builds an IdentityStateMachine from a ProfileModel and an IdentityConfig, both taken from
 * providers, through IdentityModule.provideStateMachine. The ProfileModel provider may itself be a
 * factory such as ProfileModelFactory, so one get() here can set off a chain of further module
 * calls.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileModel;
import no.dravanor.loyaltyapp.components.identity.states.IdentityStateMachine;

public final class IdentityStateMachineFactory implements Factory<IdentityStateMachine> {
  private final IdentityModule module;

  private final Provider<ProfileModel> profileModelProvider;

  private final Provider<IdentityConfig> identityProvider;

  public IdentityStateMachineFactory(
      IdentityModule module,
      Provider<ProfileModel> profileModelProvider,
      Provider<IdentityConfig> identityProvider) {
    // Assertions guard the inputs only when enabled, so without them a null module or provider is
    // accepted here.
    assert module != null;
    this.module = module;
    assert profileModelProvider != null;
    this.profileModelProvider = profileModelProvider;
    assert identityProvider != null;
    this.identityProvider = identityProvider;
  }

  @Override
  public IdentityStateMachine get() {
    // The ProfileModel is obtained before the IdentityConfig, following argument order. A null
    // state machine from the module is rejected by checkNotNull with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideStateMachine(profileModelProvider.get(), identityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IdentityStateMachine> create(
      IdentityModule module,
      Provider<ProfileModel> profileModelProvider,
      Provider<IdentityConfig> identityProvider) {
    return new IdentityStateMachineFactory(module, profileModelProvider, identityProvider);
  }
}
