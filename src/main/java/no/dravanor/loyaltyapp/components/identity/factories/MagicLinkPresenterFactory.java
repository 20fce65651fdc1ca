/*
 * Assembles a MagicLinkPresenter2 from three provided dependencies: an EventBus, a LoginInteractor
 * and an EnqueuedMagicLinkStorage. It passes them to IdentityModule.provideMagicLinkInteractor.
 * The module and providers are stored once at construction. Each get() pulls fresh values from all
 * three providers and asks the module for a new result.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.login.interactor.LoginInteractor;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkPresenter2;
import org.greenrobot.eventbus.EventBus;

public final class MagicLinkPresenterFactory implements Factory<MagicLinkPresenter2> {
  private final IdentityModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<LoginInteractor> loginNavigatorProvider;

  private final Provider<EnqueuedMagicLinkStorage> magicLinkRepositoryProvider;

  public MagicLinkPresenterFactory(
      IdentityModule module,
      Provider<EventBus> eventBusProvider,
      Provider<LoginInteractor> loginNavigatorProvider,
      Provider<EnqueuedMagicLinkStorage> magicLinkRepositoryProvider) {
    // The assert checks apply only when assertions are enabled; otherwise null providers pass
    // through unchecked.
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert loginNavigatorProvider != null;
    this.loginNavigatorProvider = loginNavigatorProvider;
    assert magicLinkRepositoryProvider != null;
    this.magicLinkRepositoryProvider = magicLinkRepositoryProvider;
  }

  @Override
  public MagicLinkPresenter2 get() {
    // Arguments are fetched in the order EventBus, LoginInteractor, then storage. The module's
    // parameter order must match this, so swapping the provider fields would pass the wrong
    // object. A null presenter makes checkNotNull throw.
    return Preconditions.checkNotNull(
        module.provideMagicLinkInteractor(
            eventBusProvider.get(), loginNavigatorProvider.get(), magicLinkRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MagicLinkPresenter2> create(
      IdentityModule module,
      Provider<EventBus> eventBusProvider,
      Provider<LoginInteractor> loginNavigatorProvider,
      Provider<EnqueuedMagicLinkStorage> magicLinkRepositoryProvider) {
    // Constructor arguments follow the same order as the fields: event bus, login interactor,
    // storage.
    return new MagicLinkPresenterFactory(
        module, eventBusProvider, loginNavigatorProvider, magicLinkRepositoryProvider);
  }
}
