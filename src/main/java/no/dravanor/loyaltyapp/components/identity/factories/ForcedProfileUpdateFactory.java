/*
 * Supplies a ProfileUpdateChecker by resolving an IdentityConfig, a Context and an Authenticator
 * and handing them, in that order, to the module's provideProfileUpdateChecker. Construction only
 * stores the module and the three providers. Resolution happens on each get() through
 * createInstance, so no checker is held here.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateChecker;

public final class ForcedProfileUpdateFactory implements Factory<ProfileUpdateChecker> {
    private final IdentityModule3 module;
    private final Provider<IdentityConfig> identityProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Authenticator> sessionProvider;

    public ForcedProfileUpdateFactory(
            IdentityModule3 module,
            Provider<IdentityConfig> identityProvider,
            Provider<Context> contextProvider,
            Provider<Authenticator> sessionProvider) {
        // These asserts take effect only when the JVM runs with assertions enabled; otherwise null
        // arguments are accepted and fail later, inside createInstance.
        assert module != null;
        this.module = module;
        assert identityProvider != null;
        this.identityProvider = identityProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    public static Factory<ProfileUpdateChecker> create(
            IdentityModule3 module,
            Provider<IdentityConfig> identityProvider,
            Provider<Context> contextProvider,
            Provider<Authenticator> sessionProvider) {
        return new ForcedProfileUpdateFactory(module, identityProvider, contextProvider, sessionProvider);
    }

    @Override
    public ProfileUpdateChecker get() {
        return createInstance();
    }

    public ProfileUpdateChecker createInstance() {
        // Providers are called left to right, config first and authenticator last, so if one
        // throws the later ones are never reached. A null checker from the module triggers
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideProfileUpdateChecker(identityProvider.get(), contextProvider.get(), sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
