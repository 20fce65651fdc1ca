/*
 * Supplies the String that IdentityModule3.provideEndpointUrl derives from an IdentityConfig.
 * get() delegates to provideEndpointUrl, which fetches a fresh config from its provider on every
 * call.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;

public final class EndpointUrlProvider implements Factory<String> {
  private final IdentityModule3 module;

  private final Provider<IdentityConfig> configProvider;

  /**
   * These null checks are assertions, so they run only when assertions are enabled. Otherwise a
   * null argument is stored, and the NullPointerException appears only at the first get().
   */
  public EndpointUrlProvider(IdentityModule3 module, Provider<IdentityConfig> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideEndpointUrl();
  }

  public static Factory<String> create(
      IdentityModule3 module, Provider<IdentityConfig> configProvider) {    return new EndpointUrlProvider(module, configProvider);
  }

  public String provideEndpointUrl() {    return Preconditions.checkNotNull(
        module.provideEndpointUrl(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
