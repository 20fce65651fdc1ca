/*
 * Assigns the messenger and profileStore fields of an InterestsFragment from Dagger providers.
 * Each injectMembers call asks both providers again, so whether instances are shared depends on
 * how the providers are scoped.
 */
package no.dravanor.loyaltyapp.components.identity.profile.interests;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;

public final class InterestsFragmentMembersInjector implements MembersInjector<InterestsFragment> {
  private final Provider<ErrorMessageResolver> messengerProvider;

  private final Provider<AuthInterceptor> profileStoreProvider;

  public InterestsFragmentMembersInjector(
      Provider<ErrorMessageResolver> messengerProvider,
      Provider<AuthInterceptor> profileStoreProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails at injection time.
    assert messengerProvider != null;
    this.messengerProvider = messengerProvider;
    assert profileStoreProvider != null;
    this.profileStoreProvider = profileStoreProvider;
  }

  public static MembersInjector<InterestsFragment> create(
      Provider<ErrorMessageResolver> messengerProvider,
      Provider<AuthInterceptor> profileStoreProvider) {
    return new InterestsFragmentMembersInjector(messengerProvider, profileStoreProvider);
  }

  @Override
  public void injectMembers(InterestsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the fields directly, which is why the fragment keeps them non-private.
    instance.messenger = messengerProvider.get();
    instance.profileStore = profileStoreProvider.get();
  }
}
