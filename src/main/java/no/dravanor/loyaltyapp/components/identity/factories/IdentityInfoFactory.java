/*
 * Supplies IdentityFacade instances by calling IdentityProviders.provideIdentityService with no
 * arguments on every get(). The module is its only dependency, and nothing is cached here.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import no.dravanor.loyaltyapp.components.identity.IdentityFacade;

public final class IdentityInfoFactory implements dagger.internal.Factory {
    private static final boolean $assertionsDisabled = true;
    private final IdentityProviders module;

    public IdentityInfoFactory(IdentityProviders module) {
        if ($assertionsDisabled || module != null) {
            this.module = module;
            return;
        }
        throw new AssertionError();
    }

    public static dagger.internal.Factory<IdentityFacade> create(IdentityProviders module) {
        return new IdentityInfoFactory(module);
    }

    @Override
    public Object get() {
        return provideIdentityInfo();
    }

    public IdentityFacade provideIdentityInfo() {
        // A null from the module becomes a NullPointerException carrying the quoted message,
        // rather than a null value in the graph.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideIdentityService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
