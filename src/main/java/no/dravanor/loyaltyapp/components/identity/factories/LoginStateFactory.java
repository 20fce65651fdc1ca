/*
 * The module method that does the work is provideLoginRepository, whose name differs from the
 * Authenticator type it returns, so search for that method when tracing where Authenticators come
 * from.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.Authenticator;

/**
 * Creates Authenticator from the current IdentityConfig. No instance is kept, so repeated get()
 * calls reach the module each time.
 */
public final class LoginStateFactory implements Factory<Authenticator> {
    private final IdentityModule3 module;
    private final Provider<IdentityConfig> identityProvider;

    public LoginStateFactory(
            IdentityModule3 module,
            Provider<IdentityConfig> identityProvider) {
        assert module != null;
        this.module = module;
        assert identityProvider != null;
        this.identityProvider = identityProvider;
    }

    public static Factory<Authenticator> create(
            IdentityModule3 module,
            Provider<IdentityConfig> identityProvider) {
        return new LoginStateFactory(module, identityProvider);
    }

    @Override
    public Authenticator get() {
        return createInstance();
    }

    public Authenticator createInstance() {
        // The config provider is resolved before the module is called. A null Authenticator from
        // the module makes checkNotNull throw NullPointerException instead of returning it.
        return Preconditions.checkNotNull(module.provideLoginRepository(identityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
