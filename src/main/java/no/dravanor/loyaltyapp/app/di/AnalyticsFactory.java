/*
 * Supplies LinkEvents: each get() takes a DmpTracker from trackerProvider and hands it to
 * AppModule.provideAnalytics, which builds a new LinkEventsImpl, and a null result is rejected.
 * Nothing is cached, so every get() yields a separate instance.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.api.LinkEvents;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

public final class AnalyticsFactory implements Factory<LinkEvents> {
  /**
   * Set to true in the static block, so the constructor's null checks never run. A null argument
   * is stored as is and fails only when get() is first called.
   */
  private static final boolean $assertionsDisabled;

  private final AppModule appModule;

  private final Provider<DmpTracker> trackerProvider;

  static {
    $assertionsDisabled = true;
  }

  public AnalyticsFactory(AppModule appModule, Provider<DmpTracker> trackerProvider) {
    if (!$assertionsDisabled && appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
    if (!$assertionsDisabled && trackerProvider == null) {
      throw new AssertionError();
    }
    this.trackerProvider = trackerProvider;
  }

  public static Factory<LinkEvents> create(
      AppModule appModule, Provider<DmpTracker> trackerProvider) {
    return new AnalyticsFactory(appModule, trackerProvider);
  }

  @Override
  public LinkEvents get() {
    return provideAnalytics();
  }

  public LinkEvents provideAnalytics() {
    return Preconditions.checkNotNull(
        appModule.provideAnalytics(trackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
