/*
 * Supplies a DmpTrackerBuilder prepared by DmpTrackerBuilderModule with the HTTP client read from
 * its provider. Each get makes a new builder, so settings one caller adds later don't reach
 * another caller's builder.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTrackerBuilder;

/**
 * Supplies the DmpTrackerBuilder: the app's HTTP client and the backend base URL.
 */
public final class DmpTrackerFactory implements Factory<DmpTrackerBuilder> {
  private final DmpTrackerBuilderModule dmpTrackerBuilderModule;

  private final Provider<OkHttpClient> httpClientProvider;

  public DmpTrackerFactory(
      DmpTrackerBuilderModule dmpTrackerBuilderModule,
      Provider<OkHttpClient> httpClientProvider) {
    this.dmpTrackerBuilderModule = dmpTrackerBuilderModule;
    this.httpClientProvider = httpClientProvider;
  }

  public static Factory<DmpTrackerBuilder> create(
      DmpTrackerBuilderModule dmpTrackerBuilderModule,
      Provider<OkHttpClient> httpClientProvider) {
    return new DmpTrackerFactory(dmpTrackerBuilderModule, httpClientProvider);
  }

  @Override
  public DmpTrackerBuilder get() {
    // The client and the backend URL are already set on the returned builder. A null builder
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        dmpTrackerBuilderModule.provideDmpTrackerBuilder(httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
