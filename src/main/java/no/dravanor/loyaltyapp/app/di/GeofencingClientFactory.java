/*
 * Builds the geofencing component's GeofencingConfig on demand. get pulls a
 * NavigationDrawerFactory, an OkHttpClient and a DmpTracker from the three providers and passes
 * them, in that order, to GeofencingModule.provideGeofencingConfig. Nothing is cached here, so
 * every get yields a config from a fresh module call.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;

/**
 * Supplies the GeofencingConfig from GeofencingModule.
 */
public final class GeofencingClientFactory implements Factory<GeofencingConfig> {
  private final GeofencingModule geofencingModule;

  private final Provider<NavigationDrawerFactory> drawerFactoryProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<DmpTracker> trackerProvider;

  public GeofencingClientFactory(
      GeofencingModule geofencingModule,
      Provider<NavigationDrawerFactory> drawerFactoryProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<DmpTracker> trackerProvider) {
    this.geofencingModule = geofencingModule;
    this.drawerFactoryProvider = drawerFactoryProvider;
    this.httpClientProvider = httpClientProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Static creator that only wraps the four arguments; it calls no provider, so no dependency is
   * resolved until get.
   */
  public static Factory<GeofencingConfig> create(
      GeofencingModule geofencingModule,
      Provider<NavigationDrawerFactory> drawerFactoryProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<DmpTracker> trackerProvider) {
    return new GeofencingClientFactory(
        geofencingModule,
        drawerFactoryProvider,
        httpClientProvider,
        trackerProvider);
  }

  @Override
  public GeofencingConfig get() {
    // The provider calls follow the module method's parameter order: drawer factory, client,
    // tracker. A null config throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        geofencingModule.provideGeofencingConfig(
            drawerFactoryProvider.get(),
            httpClientProvider.get(),
            trackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
