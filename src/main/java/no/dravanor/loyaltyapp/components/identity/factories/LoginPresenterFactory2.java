/*
 * Creates a LoginEventBus by handing a LoginController and a greenrobot EventBus, both from
 * providers, to IdentityModule.provideLoginHandler. Each get() fetches both dependencies and calls
 * the module again, so the result's lifetime is decided by the module and providers, not here.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.login.events.LoginController;
import no.dravanor.loyaltyapp.components.identity.login.events.LoginEventBus;
import org.greenrobot.eventbus.EventBus;

public final class LoginPresenterFactory2 implements Factory<LoginEventBus> {
  private final IdentityModule module;

  private final Provider<LoginController> loginServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  public LoginPresenterFactory2(
      IdentityModule module,
      Provider<LoginController> loginServiceProvider,
      Provider<EventBus> eventBusProvider) {
    assert module != null;
    this.module = module;
    assert loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public LoginEventBus get() {
    // The LoginController is fetched first, then the EventBus, since Java evaluates arguments left
    // to right. A null result makes checkNotNull throw with the message below.
    return Preconditions.checkNotNull(
        module.provideLoginHandler(loginServiceProvider.get(), eventBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginEventBus> create(
      IdentityModule module,
      Provider<LoginController> loginServiceProvider,
      Provider<EventBus> eventBusProvider) {
    return new LoginPresenterFactory2(module, loginServiceProvider, eventBusProvider);
  }
}
