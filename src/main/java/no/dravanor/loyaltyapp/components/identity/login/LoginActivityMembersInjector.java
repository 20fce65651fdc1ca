/*
 * Sets up a LoginActivity by writing each of its injected fields straight from a matching
 * provider. The injector stores the providers when it is built and fetches nothing until
 * injectMembers runs. Each call then asks every provider again, so the activity must be injected
 * before it reads any of these fields. Because the fields are assigned directly rather than
 * through setters, LoginActivity must keep them visible from this package.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import dagger.MembersInjector;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.AuthStorage;
import no.dravanor.loyaltyapp.components.identity.IdentityActivityFlow;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityRouter;
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryCodeSpinnerAdapter;

/**
 * Fills a LoginActivity's fields from their providers, each get() at injection time.
 */
public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  /**
   * There is one provider per injected field. Each is asked again on every injectMembers call, so
   * injecting the same activity twice may give it new instances, depending on how the provider is
   * bound.
   */
  private final Provider<LoginCache> loginCacheProvider;

  private final Provider<IdentityRouter> identityRouterProvider;

  private final Provider<IdentityActivityFlow> activityFlowProvider;

  private final Provider<IdentityConfig> identityConfigProvider;

  private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

  private final Provider<CountryCodeSpinnerAdapter> countryCodeSpinnerAdapterProvider;

  private final Provider<AuthStorage> authStorageProvider;

  /**
   * Only keeps the providers; no value is fetched here.
   */
  public LoginActivityMembersInjector(
      Provider<LoginCache> loginCacheProvider,
      Provider<IdentityRouter> identityRouterProvider,
      Provider<IdentityActivityFlow> activityFlowProvider,
      Provider<IdentityConfig> identityConfigProvider,
      Provider<ErrorMessageResolver> errorMessageResolverProvider,
      Provider<CountryCodeSpinnerAdapter> countryCodeSpinnerAdapterProvider,
      Provider<AuthStorage> authStorageProvider) {
    this.loginCacheProvider = loginCacheProvider;
    this.identityRouterProvider = identityRouterProvider;
    this.activityFlowProvider = activityFlowProvider;
    this.identityConfigProvider = identityConfigProvider;
    this.errorMessageResolverProvider = errorMessageResolverProvider;
    this.countryCodeSpinnerAdapterProvider = countryCodeSpinnerAdapterProvider;
    this.authStorageProvider = authStorageProvider;
  }

  /**
   * Static entry point equal to the constructor. Every provider has a different type, so a
   * mixed-up argument order fails to compile rather than injecting the wrong value.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<LoginCache> loginCacheProvider,
      Provider<IdentityRouter> identityRouterProvider,
      Provider<IdentityActivityFlow> activityFlowProvider,
      Provider<IdentityConfig> identityConfigProvider,
      Provider<ErrorMessageResolver> errorMessageResolverProvider,
      Provider<CountryCodeSpinnerAdapter> countryCodeSpinnerAdapterProvider,
      Provider<AuthStorage> authStorageProvider) {
    return new LoginActivityMembersInjector(
        loginCacheProvider,
        identityRouterProvider,
        activityFlowProvider,
        identityConfigProvider,
        errorMessageResolverProvider,
        countryCodeSpinnerAdapterProvider,
        authStorageProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Fields are written one after another in this order. If a get() throws, the fields after it
    // stay unset.
    instance.loginCache = loginCacheProvider.get();
    instance.identityRouter = identityRouterProvider.get();
    instance.activityFlow = activityFlowProvider.get();
    instance.identityConfig = identityConfigProvider.get();
    instance.errorMessageResolver = errorMessageResolverProvider.get();
    instance.countryCodeSpinnerAdapter = countryCodeSpinnerAdapterProvider.get();
    instance.authStorage = authStorageProvider.get();
  }
}
