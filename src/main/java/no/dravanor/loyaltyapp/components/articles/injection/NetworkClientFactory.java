/*
 * Supplies a NetworkClient. Each get() takes a Context from contextProvider and passes it to
 * NetworkModule.createNetworkClient, which constructs a new NetworkClient around it. The lifetime
 * of that context is decided by whoever supplies contextProvider.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

public final class NetworkClientFactory implements Factory<NetworkClient> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;

  public NetworkClientFactory(NetworkModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<NetworkClient> create(
          NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkClientFactory(module, contextProvider);
  }

  @Override
  public NetworkClient get() {
    return Preconditions.checkNotNull(
            module.createNetworkClient(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
