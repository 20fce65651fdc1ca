/*
 * Builds an IdentityApi2 from an OkHttpClient, a String, Gson and IdentityConfig, each read from
 * its own provider on every get(). The String and Gson inputs have the types that
 * EndpointUrlProvider and GsonProvider supply, but the caller of create decides which providers
 * are actually passed in.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;

/**
 * Supplies IdentityApi2 from IdentityModule3.provideIdentityApi, given an OkHttpClient, the String from
 * urlProvider, Gson and IdentityConfig.
 */
public final class IdentityApiProvider implements Factory<IdentityApi2> {
  private final IdentityModule3 module;

  /**
   * Typed OkHttpClient and passed as the first argument to provideIdentityApi; the URL comes from
   * urlProvider, not from this field.
   */
  private final Provider<OkHttpClient> endpointProvider;

  private final Provider<String> urlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IdentityConfig> configProvider;

  public IdentityApiProvider(
      IdentityModule3 module,
      Provider<OkHttpClient> endpointProvider,
      Provider<String> urlProvider,
      Provider<Gson> gsonProvider,
      Provider<IdentityConfig> configProvider) {
    // These checks run only with assertions enabled; with them off, a null provider fails only
    // when get() dereferences it.
    assert module != null;
    this.module = module;
    assert endpointProvider != null;
    this.endpointProvider = endpointProvider;
    assert urlProvider != null;
    this.urlProvider = urlProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public IdentityApi2 get() {
    return provideIdentityApi();
  }

  /**
   * Takes the providers in the same order as the constructor. Swapping urlProvider for another
   * Provider<String> would still compile but would feed a different string to the module.
   */
  public static Factory<IdentityApi2> create(
      IdentityModule3 module,
      Provider<OkHttpClient> endpointProvider,
      Provider<String> urlProvider,
      Provider<Gson> gsonProvider,
      Provider<IdentityConfig> configProvider) {    return new IdentityApiProvider(module, endpointProvider, urlProvider, gsonProvider, configProvider);
  }

  /**
   * All four providers are queried on every call, in argument order. A null IdentityApi2 throws
   * NullPointerException.
   */
  public IdentityApi2 provideIdentityApi() {    return Preconditions.checkNotNull(
        module.provideIdentityApi(endpointProvider.get(), urlProvider.get(), gsonProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
