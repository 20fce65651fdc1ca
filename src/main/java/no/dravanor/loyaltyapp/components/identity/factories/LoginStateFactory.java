package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.storage.LoginRepository;

/**
 * Creates LoginRepository from the current IdentityConfig. No instance is kept, so repeated get()
 * calls reach the module each time.
 */
public final class LoginStateFactory implements Factory<LoginRepository> {
    private final IdentityModule3 module;
    private final Provider<IdentityConfig> identityProvider;

    public LoginStateFactory(
            IdentityModule3 module,
            Provider<IdentityConfig> identityProvider) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert identityProvider != null;
        this.identityProvider = identityProvider;
    }

    public static Factory<LoginRepository> create(
            IdentityModule3 module,
            Provider<IdentityConfig> identityProvider) {
        return new LoginStateFactory(module, identityProvider);
    }

    @Override
    public LoginRepository get() {
        return createInstance();
    }

    public LoginRepository createInstance() {
        // A null repository from the module fails here with NullPointerException.
        return Preconditions.checkNotNull(module.provideLoginRepository(identityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
