/*
 * Builds a ProfileValidator by passing an IdentityApi2, an Authenticator, an EventBus and a
 * RefreshTokenDelegate to IdentityModule3.provideProfile. Each get() reads the four providers in
 * that order, then checks the module's result for null. Every input is a provider rather than a
 * value, so this factory can be created before any of those objects exist; they are needed only at
 * the first get().
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileValidator;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import org.greenrobot.eventbus.EventBus;

public final class ProfileProvider implements Factory<ProfileValidator> {
  private final IdentityModule3 module;

  private final Provider<IdentityApi2> identityServiceProvider;

  private final Provider<Authenticator> identityManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Holds the RefreshTokenDelegate, which becomes the fourth argument to provideProfile.
   */
  private final Provider<RefreshTokenDelegate> accountSettingsProvider;

  public ProfileProvider(
      IdentityModule3 module,
      Provider<IdentityApi2> identityServiceProvider,
      Provider<Authenticator> identityManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RefreshTokenDelegate> accountSettingsProvider) {
    assert module != null;
    this.module = module;
    assert identityServiceProvider != null;
    this.identityServiceProvider = identityServiceProvider;
    assert identityManagerProvider != null;
    this.identityManagerProvider = identityManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert accountSettingsProvider != null;
    this.accountSettingsProvider = accountSettingsProvider;
  }

  @Override
  public ProfileValidator get() {
    return provideProfile();
  }

  /**
   * The four provider types are distinct, so a swapped argument here is rejected at compile time.
   */
  public static Factory<ProfileValidator> create(
      IdentityModule3 module,
      Provider<IdentityApi2> identityServiceProvider,
      Provider<Authenticator> identityManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RefreshTokenDelegate> accountSettingsProvider) {    return new ProfileProvider(module, identityServiceProvider, identityManagerProvider, eventBusProvider, accountSettingsProvider);
  }

  /**
   * If any provider throws, the module is not called and the exception surfaces from get().
   */
  public ProfileValidator provideProfile() {    return Preconditions.checkNotNull(
        module.provideProfile(identityServiceProvider.get(), identityManagerProvider.get(), eventBusProvider.get(), accountSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
