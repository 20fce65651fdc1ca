/*
 * Supplies the identity token as a plain String, which the module's provideIdentityToken reads
 * from the current IdentityConfig. Nothing is cached, so every get() asks the module again.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;

public final class IdentityTokenFactory implements Factory<String> {
    private final IdentityModule3 module;
    private final Provider<IdentityConfig> identityProvider;

    public IdentityTokenFactory(
            IdentityModule3 module,
            Provider<IdentityConfig> identityProvider) {
        assert module != null;
        this.module = module;
        assert identityProvider != null;
        this.identityProvider = identityProvider;
    }

    public static Factory<String> create(
            IdentityModule3 module,
            Provider<IdentityConfig> identityProvider) {
        return new IdentityTokenFactory(module, identityProvider);
    }

    @Override
    public String get() {
        return createInstance();
    }

    public String createInstance() {
        // checkNotNull rejects a null token with NullPointerException, so code that injects this
        // String never receives null from it.
        return Preconditions.checkNotNull(module.provideIdentityToken(identityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
