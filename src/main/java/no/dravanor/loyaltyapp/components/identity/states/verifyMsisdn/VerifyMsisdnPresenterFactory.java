/*
 * Injects a VerifyMsisdnActivity by calling each of four providers once and writing the result
 * into the matching field. The activity's fields carry names other than their types, and the
 * mapping below is the only link between them. The fields must be visible from this package for
 * the assignments to compile.
 */
package no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn;

import dagger.MembersInjector;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.identity.AuthStorage;
import no.dravanor.loyaltyapp.components.identity.IdentityRouter;
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryCodeSpinnerAdapter;

/**
 * Fills a VerifyMsisdnActivity's injected fields from their providers.
 */
public final class VerifyMsisdnPresenterFactory implements MembersInjector<VerifyMsisdnActivity> {
  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<IdentityRouter> identityRouterProvider;

  private final Provider<NavigationDrawerHelper> navigationDrawerHelperProvider;

  private final Provider<CountryCodeSpinnerAdapter> countryCodeSpinnerAdapterProvider;

  public VerifyMsisdnPresenterFactory(
      Provider<AuthStorage> authStorageProvider,
      Provider<IdentityRouter> identityRouterProvider,
      Provider<NavigationDrawerHelper> navigationDrawerHelperProvider,
      Provider<CountryCodeSpinnerAdapter> countryCodeSpinnerAdapterProvider) {
    this.authStorageProvider = authStorageProvider;
    this.identityRouterProvider = identityRouterProvider;
    this.navigationDrawerHelperProvider = navigationDrawerHelperProvider;
    this.countryCodeSpinnerAdapterProvider = countryCodeSpinnerAdapterProvider;
  }

  /**
   * Gives the same injector as the constructor; arguments go in the same order, and swapping two
   * of them that share a type would compile but mis-wire the activity.
   */
  public static MembersInjector<VerifyMsisdnActivity> create(
      Provider<AuthStorage> authStorageProvider,
      Provider<IdentityRouter> identityRouterProvider,
      Provider<NavigationDrawerHelper> navigationDrawerHelperProvider,
      Provider<CountryCodeSpinnerAdapter> countryCodeSpinnerAdapterProvider) {
    return new VerifyMsisdnPresenterFactory(
        authStorageProvider,
        identityRouterProvider,
        navigationDrawerHelperProvider,
        countryCodeSpinnerAdapterProvider);
  }

  @Override
  public void injectMembers(VerifyMsisdnActivity instance) {
    // The mapping is AuthStorage to postAuthenticationIntentInterceptor, IdentityRouter to
    // launcherNavigator, NavigationDrawerHelper to navigationDelegate and
    // CountryCodeSpinnerAdapter to countryCodeSpinnerAdapter. Each provider is asked anew at every
    // injection.
    instance.postAuthenticationIntentInterceptor = authStorageProvider.get();
    instance.launcherNavigator = identityRouterProvider.get();
    instance.navigationDelegate = navigationDrawerHelperProvider.get();
    instance.countryCodeSpinnerAdapter = countryCodeSpinnerAdapterProvider.get();
  }
}
