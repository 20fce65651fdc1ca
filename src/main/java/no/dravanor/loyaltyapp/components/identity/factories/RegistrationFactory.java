/*
 * Supplies RegistrationCallback instances. Each get() takes the IdentityConfig from its provider,
 * passes it to IdentityProviders.provideRegistrationCallback, then null-checks the result.
 * RegistrationManagerFactory takes a Provider<RegistrationCallback>, which a factory of this type
 * can fill when the graph is wired.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationCallback;

public final class RegistrationFactory implements dagger.internal.Factory {
    private static final boolean $assertionsDisabled = true;
    private final javax.inject.Provider<IdentityConfig> identityProvider;
    private final IdentityProviders module;

    public RegistrationFactory(IdentityProviders module, javax.inject.Provider<IdentityConfig> identityProvider) {
        // The constant-true flag skips the null tests, so both fields are always assigned.
        if ($assertionsDisabled || module != null) {
            this.module = module;
            if ($assertionsDisabled || identityProvider != null) {
                this.identityProvider = identityProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static dagger.internal.Factory<RegistrationCallback> create(IdentityProviders module, javax.inject.Provider<IdentityConfig> identityProvider) {
        return new RegistrationFactory(module, identityProvider);
    }

    @Override
    public Object get() {
        return provideRegistration();
    }

    public RegistrationCallback provideRegistration() {
        // No instance is kept between calls; the module is invoked again on each request, with the
        // config fetched afresh.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideRegistrationCallback(this.identityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
