package no.dravanor.loyaltyapp.components.identity.factories;

import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationCallback;

/**
 * Supplies a RegistrationCallback from provideRegistrationCallback with the current
 * IdentityConfig.
 */
public final class RegistrationFactory implements a.a.b_2 {
    private static final boolean $assertionsDisabled = true;
    private final javax.a.a_2<IdentityConfig> identityProvider;
    private final IdentityProviders module;

    /**
     * The true flag makes both checks pass unconditionally. Nulls are stored and fail in
     * provideRegistration instead.
     */
    public RegistrationFactory(IdentityProviders module, javax.a.a_2<IdentityConfig> identityProvider) {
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

    public static a.a.b_2<RegistrationCallback> create(IdentityProviders module, javax.a.a_2<IdentityConfig> identityProvider) {
        return new RegistrationFactory(module, identityProvider);
    }

    @Override
    public Object a() {
        return provideRegistration();
    }

    /**
     * identityProvider is queried anew on each call.
     */
    public RegistrationCallback provideRegistration() {
        return a.a.d_2.a(this.module.provideRegistrationCallback(this.identityProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
