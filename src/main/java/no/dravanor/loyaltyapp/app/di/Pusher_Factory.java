/*
 * Supplies the push component's Pusher. get fetches an AppLinkHandler of Runnable and a DmpTracker
 * from the providers and passes them to PusherModule.providePusher, which constructs a new Pusher
 * from both.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkHandler;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.pusher.Pusher;

/**
 * Supplies the Pusher from PusherModule.
 */
public final class Pusher_Factory implements Factory<Pusher> {
  private final PusherModule pusherModule;

  /**
   * The handler's type parameter is Runnable, matching what providePusher accepts; a provider of
   * any other AppLinkHandler type would not compile here.
   */
  private final Provider<AppLinkHandler<Runnable>> appLinkHandlerProvider;

  private final Provider<DmpTracker> trackerProvider;

  public Pusher_Factory(
      PusherModule pusherModule,
      Provider<AppLinkHandler<Runnable>> appLinkHandlerProvider,
      Provider<DmpTracker> trackerProvider) {
    this.pusherModule = pusherModule;
    this.appLinkHandlerProvider = appLinkHandlerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static Factory<Pusher> create(
      PusherModule pusherModule,
      Provider<AppLinkHandler<Runnable>> appLinkHandlerProvider,
      Provider<DmpTracker> trackerProvider) {
    return new Pusher_Factory(pusherModule, appLinkHandlerProvider, trackerProvider);
  }

  @Override
  public Pusher get() {
    // Nothing is cached here, so each get builds another Pusher. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        pusherModule.providePusher(appLinkHandlerProvider.get(), trackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
