/*
 * Supplies a LoginAuthenticator from IdentityModule3.provideRegistrationLogin, which takes an
 * IdentityApi2, an EventBus, an Analytics, a RegistrationFlow and an IdentityConfig. Its inputs
 * match those of LoginFlowProvider plus IdentityConfig, so both factories can be created with the
 * same upstream providers. Every get() reads all five providers and rejects a null result.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.identity.login.email.LoginAuthenticator;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationFlow;
import org.greenrobot.eventbus.EventBus;

public final class RegistrationLoginProvider implements Factory<LoginAuthenticator> {
  private final IdentityModule3 module;

  private final Provider<IdentityApi2> identityServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Holds the Analytics passed third. If this provider is an AppSettingsProvider, IdentityConfig
   * is read twice per get(): once inside it and once through configProvider.
   */
  private final Provider<Analytics> settingsProvider;

  private final Provider<RegistrationFlow> registrationFlowProvider;

  private final Provider<IdentityConfig> configProvider;

  public RegistrationLoginProvider(
      IdentityModule3 module,
      Provider<IdentityApi2> identityServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Analytics> settingsProvider,
      Provider<RegistrationFlow> registrationFlowProvider,
      Provider<IdentityConfig> configProvider) {
    // These checks fire only with assertions enabled; when they are off, a null provider fails at
    // the first get().
    assert module != null;
    this.module = module;
    assert identityServiceProvider != null;
    this.identityServiceProvider = identityServiceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert registrationFlowProvider != null;
    this.registrationFlowProvider = registrationFlowProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public LoginAuthenticator get() {
    return provideRegistrationLogin();
  }

  public static Factory<LoginAuthenticator> create(
      IdentityModule3 module,
      Provider<IdentityApi2> identityServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Analytics> settingsProvider,
      Provider<RegistrationFlow> registrationFlowProvider,
      Provider<IdentityConfig> configProvider) {    return new RegistrationLoginProvider(module, identityServiceProvider, eventBusProvider, settingsProvider, registrationFlowProvider, configProvider);
  }

  /**
   * Argument order is IdentityApi2, EventBus, Analytics, RegistrationFlow, IdentityConfig. A throw
   * from any provider skips the rest and the module call.
   */
  public LoginAuthenticator provideRegistrationLogin() {    return Preconditions.checkNotNull(
        module.provideRegistrationLogin(identityServiceProvider.get(), eventBusProvider.get(), settingsProvider.get(), registrationFlowProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
