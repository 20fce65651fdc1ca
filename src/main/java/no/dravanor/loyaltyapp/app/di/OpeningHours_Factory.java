/*
 * Supplies OpeningHours by fetching a DmpTracker, a NavigationDrawerFactory and an OkHttpClient
 * from the providers and passing them, in that order, to OpeningHoursModule.provideOpeningHours.
 * The constructor only stores references, and every get builds a fresh configuration through the
 * module.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHours;

/**
 * Supplies the OpeningHours settings from OpeningHoursModule.
 */
public final class OpeningHours_Factory implements Factory<OpeningHours> {
  private final OpeningHoursModule openingHoursModule;

  /**
   * The tracker is fetched on every get and passed as the module's first argument.
   */
  private final Provider<DmpTracker> trackerProvider;

  private final Provider<NavigationDrawerFactory> drawerFactoryProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public OpeningHours_Factory(
      OpeningHoursModule openingHoursModule,
      Provider<DmpTracker> trackerProvider,
      Provider<NavigationDrawerFactory> drawerFactoryProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.openingHoursModule = openingHoursModule;
    this.trackerProvider = trackerProvider;
    this.drawerFactoryProvider = drawerFactoryProvider;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Stores the arguments without calling any provider, so no dependency is resolved until get.
   */
  public static Factory<OpeningHours> create(
      OpeningHoursModule openingHoursModule,
      Provider<DmpTracker> trackerProvider,
      Provider<NavigationDrawerFactory> drawerFactoryProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new OpeningHours_Factory(
        openingHoursModule,
        trackerProvider,
        drawerFactoryProvider,
        httpClientProvider);
  }

  @Override
  public OpeningHours get() {
    // The provider calls follow the module's parameter order. A null configuration throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        openingHoursModule.provideOpeningHours(
            trackerProvider.get(),
            drawerFactoryProvider.get(),
            httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
