/*
 * Obtains the drawer's NavigationList from AppModule2's provideSessionInterceptor, passing in the
 * SessionProvider read from its provider on each get.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.app.NavigationList;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

/**
 * Supplies the drawer's NavigationList from AppModule2, filtered by the session state.
 */
public final class AppSessionFactory implements Factory<NavigationList> {
  private final AppModule2 appModule;

  /**
   * Read afresh at every get and passed straight through.
   */
  private final Provider<SessionProvider> sessionProvider;

  public AppSessionFactory(AppModule2 appModule, Provider<SessionProvider> sessionProvider) {
    this.appModule = appModule;
    this.sessionProvider = sessionProvider;
  }

  public static Factory<NavigationList> create(
      AppModule2 appModule,
      Provider<SessionProvider> sessionProvider) {
    return new AppSessionFactory(appModule, sessionProvider);
  }

  @Override
  public NavigationList get() {
    // Each call builds the list anew from the provider's current value. A null list throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        appModule.provideSessionInterceptor(sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
