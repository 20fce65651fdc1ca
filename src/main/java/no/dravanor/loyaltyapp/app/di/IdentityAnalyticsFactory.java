/*
 * Supplies the identity component's Analytics. Each get fetches a DmpTracker from the provider and
 * hands it to IdentityModule.provideIdentityAnalytics, which wraps it in an IdentityAnalyticsImpl.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

/**
 * Supplies the identity Analytics from IdentityModule.
 */
public final class IdentityAnalyticsFactory implements Factory<Analytics> {
  private final IdentityModule identityModule;

  private final Provider<DmpTracker> trackerProvider;

  public IdentityAnalyticsFactory(
      IdentityModule identityModule,
      Provider<DmpTracker> trackerProvider) {
    this.identityModule = identityModule;
    this.trackerProvider = trackerProvider;
  }

  public static Factory<Analytics> create(
      IdentityModule identityModule,
      Provider<DmpTracker> trackerProvider) {
    return new IdentityAnalyticsFactory(identityModule, trackerProvider);
  }

  @Override
  public Analytics get() {
    // The tracker is requested anew on every call, so this factory adds no sharing. A null result
    // from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        identityModule.provideIdentityAnalytics(trackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
