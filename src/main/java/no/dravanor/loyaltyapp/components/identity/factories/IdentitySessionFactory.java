package no.dravanor.loyaltyapp.components.identity.factories;

import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;

/**
 * Supplies a MsisdnParser through the module's provideProfileStore, passing the current
 * IdentityConfig from identityProvider.
 */
public final class IdentitySessionFactory implements a.a.b_2 {
    private static final boolean $assertionsDisabled = true;
    private final javax.a.a_2<IdentityConfig> identityProvider;
    private final IdentityProviders module;

    /**
     * With $assertionsDisabled fixed at true, both null checks pass. A null module or
     * identityProvider only fails when provideIdentitySession runs.
     */
    public IdentitySessionFactory(IdentityProviders module, javax.a.a_2<IdentityConfig> identityProvider) {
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

    public static a.a.b_2<MsisdnParser> create(IdentityProviders module, javax.a.a_2<IdentityConfig> identityProvider) {
        return new IdentitySessionFactory(module, identityProvider);
    }

    @Override
    public Object a() {
        return provideIdentitySession();
    }

    /**
     * identityProvider is read here on every call, and no result is kept.
     */
    public MsisdnParser provideIdentitySession() {
        return a.a.d_2.a(this.module.provideProfileStore(this.identityProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
