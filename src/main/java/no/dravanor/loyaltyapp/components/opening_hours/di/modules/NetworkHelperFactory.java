/*
 * Supplies a NetworkClient. Each get pulls a Context from its provider and hands it to
 * NetworkModule.provideNetworkHelper, which constructs a new client every time.
 */
package no.dravanor.loyaltyapp.components.opening_hours.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

public final class NetworkHelperFactory implements Factory<NetworkClient> {
  private final NetworkModule module;

  /**
   * This provider is resolved on each call, so its own scoping decides whether the same Context is
   * reused.
   */
  private final Provider<Context> contextProvider;

  public NetworkHelperFactory(NetworkModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkClient get() {
    return provideNetworkHelper();
  }

  public static Factory<NetworkClient> create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkHelperFactory(module, contextProvider);
  }

  public NetworkClient provideNetworkHelper() {
    // A null client from the module becomes a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNull(module.provideNetworkHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
