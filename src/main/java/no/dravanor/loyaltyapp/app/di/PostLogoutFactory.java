/*
 * Supplies the PostLogoutOperation that runs after a log-out. get collects a Context, a
 * NavigationList, a SessionProvider and the Analytics from the providers and passes them to
 * IdentityModule.providePostLogoutOperation, which builds a LogoutNavigator. The result is one of
 * the inputs to IdentityModule.provideIdentityConfig.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.app.NavigationList;
import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

/**
 * Supplies what runs after a log-out: IdentityModule.providePostLogoutOperation.
 */
public final class PostLogoutFactory implements Factory<PostLogoutOperation> {
  private final IdentityModule identityModule;

  private final Provider<Context> contextProvider;

  private final Provider<NavigationList> navigationListProvider;

  /**
   * Despite its name, this field is a Provider of SessionProvider; get calls it to obtain the
   * session provider itself.
   */
  private final Provider<SessionProvider> sessionProvider;

  /**
   * IdentityModule.provideIdentityAnalytics is the shown method that yields this type.
   */
  private final Provider<Analytics> analyticsProvider;

  public PostLogoutFactory(
      IdentityModule identityModule,
      Provider<Context> contextProvider,
      Provider<NavigationList> navigationListProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<Analytics> analyticsProvider) {
    this.identityModule = identityModule;
    this.contextProvider = contextProvider;
    this.navigationListProvider = navigationListProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static Factory<PostLogoutOperation> create(
      IdentityModule identityModule,
      Provider<Context> contextProvider,
      Provider<NavigationList> navigationListProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostLogoutFactory(
        identityModule,
        contextProvider,
        navigationListProvider,
        sessionProvider,
        analyticsProvider);
  }

  @Override
  public PostLogoutOperation get() {
    // The arguments follow the module's order: context, navigation list, session provider,
    // analytics. Each is fetched fresh per call, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        identityModule.providePostLogoutOperation(
            contextProvider.get(),
            navigationListProvider.get(),
            sessionProvider.get(),
            analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
