package no.dravanor.loyaltyapp.components.identity.factories;

import no.dravanor.loyaltyapp.components.identity.IdentityFacade;

/**
 * Supplies an IdentityFacade from the module's provideIdentityService. It is fetched anew on each
 * call.
 */
public final class IdentityInfoFactory implements a.a.b_2 {
    private static final boolean $assertionsDisabled = true;
    private final IdentityProviders module;

    public IdentityInfoFactory(IdentityProviders module) {
        // This is always true because of the constant flag. A null module is kept and later
        // surfaces as a NullPointerException.
        if ($assertionsDisabled || module != null) {
            this.module = module;
            return;
        }
        throw new AssertionError();
    }

    public static a.a.b_2<IdentityFacade> create(IdentityProviders module) {
        return new IdentityInfoFactory(module);
    }

    @Override
    public Object a() {
        return provideIdentityInfo();
    }

    public IdentityFacade provideIdentityInfo() {
        return a.a.d_2.a(this.module.provideIdentityService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
