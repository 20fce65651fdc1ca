/*
 * Injects a LoginRouterHolder fragment. Each injectMembers call writes the current value of both
 * providers into the fragment's fields, so it must run before the fragment uses them.
 */
package no.dravanor.loyaltyapp.components.identity.login.controller;

import dagger.MembersInjector;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.login.events.LoginEventBus;

/**
 * Fills a LoginRouterHolder's fields from their providers.
 */
public final class LoginPresenterFactory implements MembersInjector<LoginRouterHolder> {
  /**
   * Supplies the LoginEventBus that ends up in the holder's loginCallback field.
   */
  private final Provider<LoginEventBus> loginCallbackProvider;

  private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

  public LoginPresenterFactory(
      Provider<LoginEventBus> loginCallbackProvider,
      Provider<ErrorMessageResolver> errorMessageResolverProvider) {
    this.loginCallbackProvider = loginCallbackProvider;
    this.errorMessageResolverProvider = errorMessageResolverProvider;
  }

  public static MembersInjector<LoginRouterHolder> create(
      Provider<LoginEventBus> loginCallbackProvider,
      Provider<ErrorMessageResolver> errorMessageResolverProvider) {
    return new LoginPresenterFactory(loginCallbackProvider, errorMessageResolverProvider);
  }

  @Override
  public void injectMembers(LoginRouterHolder instance) {
    // These are direct field writes, so LoginRouterHolder must keep both fields visible to this
    // package.
    instance.loginCallback = loginCallbackProvider.get();
    instance.errorMessageResolver = errorMessageResolverProvider.get();
  }
}
