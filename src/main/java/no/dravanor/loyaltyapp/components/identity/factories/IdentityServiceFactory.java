/*
 * Supplies ValidationErrorMapper instances by calling IdentityProviders.provideProfileSelector
 * with no arguments on each get() and rejecting a null result. The module reference is its only
 * state.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import no.dravanor.loyaltyapp.components.identity.validation.ValidationErrorMapper;

public final class IdentityServiceFactory implements dagger.internal.Factory {
    private static final boolean $assertionsDisabled = true;
    private final IdentityProviders module;

    public IdentityServiceFactory(IdentityProviders module) {
        if ($assertionsDisabled || module != null) {
            this.module = module;
            return;
        }
        throw new AssertionError();
    }

    public static dagger.internal.Factory<ValidationErrorMapper> create(IdentityProviders module) {
        return new IdentityServiceFactory(module);
    }

    @Override
    public Object get() {
        return provideIdentityService();
    }

    public ValidationErrorMapper provideIdentityService() {
        // The module method is called anew on every request. Whether the mapper is shared
        // therefore depends on the module, not on this factory.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideProfileSelector(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
