/*
 * Hands the container a DmpTracker on request by calling AppModule2.provideDmpTracker with a
 * Context and a DmpTrackerBuilder taken from the providers at that moment. Each get runs the
 * module method again, so this class does no sharing of its own.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTrackerBuilder;

/**
 * Supplies the DmpTracker from AppModule2.provideDmpTracker.
 */
public final class DmpTrackerFactory2 implements Factory<DmpTracker> {
  private final AppModule2 appModule;

  private final Provider<Context> contextProvider;

  private final Provider<DmpTrackerBuilder> builderProvider;

  public DmpTrackerFactory2(
      AppModule2 appModule,
      Provider<Context> contextProvider,
      Provider<DmpTrackerBuilder> builderProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
    this.builderProvider = builderProvider;
  }

  public static Factory<DmpTracker> create(
      AppModule2 appModule,
      Provider<Context> contextProvider,
      Provider<DmpTrackerBuilder> builderProvider) {
    return new DmpTrackerFactory2(appModule, contextProvider, builderProvider);
  }

  @Override
  public DmpTracker get() {
    // A null from the module stops here as a NullPointerException with this message, so it never
    // reaches an injection site.
    return Preconditions.checkNotNull(
        appModule.provideDmpTracker(contextProvider.get(), builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
