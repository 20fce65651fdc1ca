/*
 * Supplies an IdentityApi2 by handing a NetworkClient, an upstream IdentityApi2 and IdentityConfig
 * to IdentityModule3.provideIdentityService. Input and output share the type IdentityApi2, so the
 * caller of create must pass a provider for a different binding. A provider that leads back to
 * this factory would make get() call itself without end until the stack overflows.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

/**
 * Supplies IdentityApi2 from IdentityModule3.provideIdentityService, which takes a NetworkClient,
 * an IdentityApi2 and IdentityConfig. The IdentityApi2 arrives through its own provider, so this
 * binding depends on the IdentityApi2 one.
 */
public final class IdentityServiceProvider implements Factory<IdentityApi2> {
  private final IdentityModule3 module;

  /**
   * Has the NetworkClient type that NetworkClientProvider builds from an Android Context; it is
   * read first on each call.
   */
  private final Provider<NetworkClient> networkClientProvider;

  private final Provider<IdentityApi2> identityApiProvider;

  private final Provider<IdentityConfig> configProvider;

  public IdentityServiceProvider(
      IdentityModule3 module,
      Provider<NetworkClient> networkClientProvider,
      Provider<IdentityApi2> identityApiProvider,
      Provider<IdentityConfig> configProvider) {
    assert module != null;
    this.module = module;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert identityApiProvider != null;
    this.identityApiProvider = identityApiProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public IdentityApi2 get() {
    return provideIdentityService();
  }

  public static Factory<IdentityApi2> create(
      IdentityModule3 module,
      Provider<NetworkClient> networkClientProvider,
      Provider<IdentityApi2> identityApiProvider,
      Provider<IdentityConfig> configProvider) {    return new IdentityServiceProvider(module, networkClientProvider, identityApiProvider, configProvider);
  }

  /**
   * The providers are read left to right, so the NetworkClient is obtained before the upstream
   * IdentityApi2 and the config. If one throws, the later ones and the module are skipped.
   */
  public IdentityApi2 provideIdentityService() {    return Preconditions.checkNotNull(
        module.provideIdentityService(networkClientProvider.get(), identityApiProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
