/*
 * Bridges a DmpTracker provider to AppModule2.provideAnalyticsService so TrackerAnalytics can be
 * requested from the graph. Only references are stored at construction, and each get() performs
 * the module call and a null check on its result.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.app.TrackerAnalytics;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

/**
 * Supplies TrackerAnalytics by calling AppModule2.provideAnalyticsService with a tracker
 * fetched anew on every get().
 */
public final class AppTrackerFactory implements Factory<TrackerAnalytics> {
  /**
   * Always true, so neither constructor check runs. A null module or provider goes unnoticed until
   * provideAppTracker dereferences it.
   */
  private static final boolean $assertionsDisabled;

  private final AppModule2 appModule;

  private final Provider<DmpTracker> trackerProvider;

  static {
    $assertionsDisabled = true;
  }

  public AppTrackerFactory(AppModule2 appModule, Provider<DmpTracker> trackerProvider) {
    if (!$assertionsDisabled && appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
    if (!$assertionsDisabled && trackerProvider == null) {
      throw new AssertionError();
    }
    this.trackerProvider = trackerProvider;
  }

  public static Factory<TrackerAnalytics> create(
      AppModule2 appModule, Provider<DmpTracker> trackerProvider) {
    return new AppTrackerFactory(appModule, trackerProvider);
  }

  @Override
  public TrackerAnalytics get() {
    return provideAppTracker();
  }

  public TrackerAnalytics provideAppTracker() {
    // checkNotNull throws NullPointerException with the given message on a null service, so get()
    // either returns a value or throws.
    return Preconditions.checkNotNull(
        appModule.provideAnalyticsService(trackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
