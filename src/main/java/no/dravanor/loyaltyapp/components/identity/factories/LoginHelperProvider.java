/*
 * Supplies a LoginInteractor from IdentityModule3.provideLoginHelper, combining an IdentityApi2
 * and an EventBus read from their providers on every call.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.identity.login.interactor.LoginInteractor;
import org.greenrobot.eventbus.EventBus;

public final class LoginHelperProvider implements Factory<LoginInteractor> {
  private final IdentityModule3 module;

  private final Provider<IdentityApi2> identityServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The assertions below check for null only when assertions are enabled; otherwise nulls surface
   * later, at get().
   */
  public LoginHelperProvider(
      IdentityModule3 module,
      Provider<IdentityApi2> identityServiceProvider,
      Provider<EventBus> eventBusProvider) {
    assert module != null;
    this.module = module;
    assert identityServiceProvider != null;
    this.identityServiceProvider = identityServiceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public LoginInteractor get() {
    return provideLoginHelper();
  }

  public static Factory<LoginInteractor> create(
      IdentityModule3 module,
      Provider<IdentityApi2> identityServiceProvider,
      Provider<EventBus> eventBusProvider) {    return new LoginHelperProvider(module, identityServiceProvider, eventBusProvider);
  }

  /**
   * The IdentityApi2 is fetched before the EventBus. If either provider throws, the module is not
   * called and the exception propagates from get().
   */
  public LoginInteractor provideLoginHelper() {    return Preconditions.checkNotNull(
        module.provideLoginHelper(identityServiceProvider.get(), eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
