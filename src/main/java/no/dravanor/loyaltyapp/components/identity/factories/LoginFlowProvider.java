/*
 * Produces a LoginFormValidator by passing an IdentityApi2, an EventBus, an Analytics and a
 * RegistrationFlow to IdentityModule3.provideLoginFlow. Each get() reads every provider anew, so
 * the result reflects whatever those providers return at that moment. The Analytics input has the
 * type AppSettingsProvider supplies, and the IdentityApi2 input may come from either IdentityApi2
 * factory, depending on what the caller of create passes.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.identity.login.msisdn.LoginFormValidator;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationFlow;
import org.greenrobot.eventbus.EventBus;

public final class LoginFlowProvider implements Factory<LoginFormValidator> {
  private final IdentityModule3 module;

  /**
   * Any Provider<IdentityApi2> fits this type, so which of the two IdentityApi2 bindings is used
   * is decided only where create is called.
   */
  private final Provider<IdentityApi2> identityServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Analytics> settingsProvider;

  private final Provider<RegistrationFlow> registrationFlowProvider;

  public LoginFlowProvider(
      IdentityModule3 module,
      Provider<IdentityApi2> identityServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Analytics> settingsProvider,
      Provider<RegistrationFlow> registrationFlowProvider) {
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
  }

  @Override
  public LoginFormValidator get() {
    return provideLoginFlow();
  }

  public static Factory<LoginFormValidator> create(
      IdentityModule3 module,
      Provider<IdentityApi2> identityServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Analytics> settingsProvider,
      Provider<RegistrationFlow> registrationFlowProvider) {    return new LoginFlowProvider(module, identityServiceProvider, eventBusProvider, settingsProvider, registrationFlowProvider);
  }

  /**
   * Argument order is IdentityApi2, EventBus, Analytics, RegistrationFlow. Each provider get() may
   * build new upstream objects unless that provider caches.
   */
  public LoginFormValidator provideLoginFlow() {    return Preconditions.checkNotNull(
        module.provideLoginFlow(identityServiceProvider.get(), eventBusProvider.get(), settingsProvider.get(), registrationFlowProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
