/*
 * Supplies an ApiServiceHolder by passing a NetworkClient, a SchemaTranslatorApi and an
 * IdentityConfig to the module's provideApiServiceHolder. The three providers are stored at
 * construction and resolved only inside createInstance, so each get() resolves them again and asks
 * the module anew. The factory keeps no instance of its own.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.api.ApiServiceHolder;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorApi;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

public final class ApiServiceFactory implements Factory<ApiServiceHolder> {
    private final IdentityModule3 module;
    private final Provider<NetworkClient> networkProvider;
    private final Provider<SchemaTranslatorApi> translatorProvider;
    private final Provider<IdentityConfig> identityProvider;

    public ApiServiceFactory(
            IdentityModule3 module,
            Provider<NetworkClient> networkProvider,
            Provider<SchemaTranslatorApi> translatorProvider,
            Provider<IdentityConfig> identityProvider) {
        // These assert checks run only when Java assertions are enabled. When they are off, a null
        // argument is stored silently and shows up as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert networkProvider != null;
        this.networkProvider = networkProvider;
        assert translatorProvider != null;
        this.translatorProvider = translatorProvider;
        assert identityProvider != null;
        this.identityProvider = identityProvider;
    }

    public static Factory<ApiServiceHolder> create(
            IdentityModule3 module,
            Provider<NetworkClient> networkProvider,
            Provider<SchemaTranslatorApi> translatorProvider,
            Provider<IdentityConfig> identityProvider) {
        return new ApiServiceFactory(module, networkProvider, translatorProvider, identityProvider);
    }

    @Override
    public ApiServiceHolder get() {
        return createInstance();
    }

    public ApiServiceHolder createInstance() {
        // Arguments are evaluated left to right, so the network provider is called first. A null
        // result from the module makes checkNotNull throw NullPointerException with the given
        // message.
        return Preconditions.checkNotNull(module.provideApiServiceHolder(networkProvider.get(), translatorProvider.get(), identityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
