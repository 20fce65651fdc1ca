/*
 * Dagger members injector for RequiredInterestsFragment that fills its messenger and profileStore
 * fields from providers. It mirrors the injector for InterestsFragment, and each injectMembers
 * call asks both providers again.
 */
package no.dravanor.loyaltyapp.components.identity.profile.interests;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;

public final class RequiredInterestsFragmentMembersInjector implements MembersInjector<RequiredInterestsFragment> {
  private final Provider<ErrorMessageResolver> messengerProvider;

  private final Provider<AuthInterceptor> profileStoreProvider;

  public RequiredInterestsFragmentMembersInjector(
      Provider<ErrorMessageResolver> messengerProvider, 
      Provider<AuthInterceptor> profileStoreProvider) {  
    // Only checked when Java assertions are enabled. Otherwise a null provider is stored and fails
    // on the first injection.
    assert messengerProvider != null;
    this.messengerProvider = messengerProvider;
    assert profileStoreProvider != null;
    this.profileStoreProvider = profileStoreProvider;
  }

  public static MembersInjector<RequiredInterestsFragment> create(
      Provider<ErrorMessageResolver> messengerProvider, 
      Provider<AuthInterceptor> profileStoreProvider) {  
    return new RequiredInterestsFragmentMembersInjector(messengerProvider, profileStoreProvider);
  }

  @Override
  public void injectMembers(RequiredInterestsFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes need those fields to stay non-private in the fragment.
    instance.messenger = messengerProvider.get();
    instance.profileStore = profileStoreProvider.get();
  }
}
