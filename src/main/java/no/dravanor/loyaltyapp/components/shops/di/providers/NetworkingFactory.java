/*
 * Supplies a NetworkClient by taking a Context from its provider on each get and passing it to
 * NetworkModule.provideNetworking. A null result becomes a NullPointerException. No instance is
 * kept, so each call returns whatever new client the module builds.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

@SuppressWarnings("all")
public final class NetworkingFactory implements Factory<NetworkClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkingFactory(NetworkModule module, Provider<Context> contextProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null argument is stored
    // and fails on the first get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkClient get() {
    return provideNetworking();
  }

  /**
   * The Context provider is queried again on every call rather than once at construction.
   */
  public NetworkClient provideNetworking() {
    return checkNotNull(
        module.provideNetworking(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkClient> create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkingFactory(module, contextProvider);
  }
}
