/*
 * Fills the four injected fields of ArticleCategoriesActivity from Dagger providers. Each
 * injectMembers call asks every provider once, in field order, so whether the activity gets a
 * shared or a new object depends on how each provider is bound. The two navigator fields have the
 * same type and are told apart only by the provider that supplies them.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;

/**
 * Assigns the package-visible fields of ArticleCategoriesActivity.
 */
public final class CategoriesActivityMembersInjector implements MembersInjector<ArticleCategoriesActivity> {
  private final Provider<ErrorMessageResolver> errorMessageResolverProvider;
  /**
   * This is kept separate from navigatorProvider even though both yield AuthenticationNavigator.
   * Swapping the two constructor arguments would still compile and would put each navigator in the
   * other field.
   */
  private final Provider<AuthenticationNavigator> guestNavigatorProvider;
  private final Provider<AuthenticationNavigator> navigatorProvider;
  private final Provider<NavigationDrawerHelper> drawerHelperProvider;

  public CategoriesActivityMembersInjector(
      Provider<ErrorMessageResolver> errorMessageResolverProvider,
      Provider<AuthenticationNavigator> guestNavigatorProvider,
      Provider<AuthenticationNavigator> navigatorProvider,
      Provider<NavigationDrawerHelper> drawerHelperProvider) {
    this.errorMessageResolverProvider = errorMessageResolverProvider;
    this.guestNavigatorProvider = guestNavigatorProvider;
    this.navigatorProvider = navigatorProvider;
    this.drawerHelperProvider = drawerHelperProvider;
  }

  /**
   * A static factory that only forwards its arguments to the constructor.
   */
  public static MembersInjector<ArticleCategoriesActivity> create(
      Provider<ErrorMessageResolver> errorMessageResolverProvider,
      Provider<AuthenticationNavigator> guestNavigatorProvider,
      Provider<AuthenticationNavigator> navigatorProvider,
      Provider<NavigationDrawerHelper> drawerHelperProvider) {
    return new CategoriesActivityMembersInjector(errorMessageResolverProvider, guestNavigatorProvider,
        navigatorProvider, drawerHelperProvider);
  }

  @Override
  public void injectMembers(ArticleCategoriesActivity instance) {
    // A null activity fails here with a clear message instead of failing at the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() happens on every call, so injecting twice can hand out different instances if a
    // provider is unscoped.
    instance.errorMessageResolver = errorMessageResolverProvider.get();
    instance.guestNavigator = guestNavigatorProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.drawerHelper = drawerHelperProvider.get();
  }
}
