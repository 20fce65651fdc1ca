/*
 * Supplies an IdentityTracker that the module's provideIdentityTracker builds from the current
 * IdentityConfig. get() delegates to createInstance, and no instance is kept between calls.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityTracker;

public final class SessionFactory implements Factory<IdentityTracker>  {
    private final IdentityModule3 module;
    private final Provider<IdentityConfig> identityProvider;

    public SessionFactory(
            IdentityModule3 module,
            Provider<IdentityConfig> identityProvider) {
        assert module != null;
        this.module = module;
        assert identityProvider != null;
        this.identityProvider = identityProvider;
    }

    public static Factory<IdentityTracker> create(
            IdentityModule3 module,
            Provider<IdentityConfig> identityProvider) {
        return new SessionFactory(module, identityProvider);
    }

    @Override
    public IdentityTracker get() {
        return createInstance();
    }

    public IdentityTracker createInstance() {
        // The config is fetched from its provider on each call. checkNotNull turns a null tracker
        // from the module into a NullPointerException rather than returning it.
        return Preconditions.checkNotNull(module.provideIdentityTracker(identityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
