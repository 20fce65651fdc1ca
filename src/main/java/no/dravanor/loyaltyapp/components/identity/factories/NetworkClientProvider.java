/*
 * Supplies the NetworkClient that IdentityModule3.provideNetworkClient makes from an Android
 * Context. IdentityServiceProvider takes a NetworkClient of this type as its first input.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

public final class NetworkClientProvider implements Factory<NetworkClient> {
  private final IdentityModule3 module;

  private final Provider<Context> contextProvider;

  /**
   * The null checks are assertions and run only with assertions enabled; otherwise a null is kept
   * until get() uses it.
   */
  public NetworkClientProvider(IdentityModule3 module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkClient get() {
    return provideNetworkClient();
  }

  public static Factory<NetworkClient> create(
      IdentityModule3 module, Provider<Context> contextProvider) {    return new NetworkClientProvider(module, contextProvider);
  }

  public NetworkClient provideNetworkClient() {    return Preconditions.checkNotNull(
        module.provideNetworkClient(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
