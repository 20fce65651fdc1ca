/*
 * Supplies MsisdnParser instances to a Dagger graph. Each get() reads the current IdentityConfig
 * from its provider and passes it to IdentityProviders.provideProfileStore. The module and
 * provider are set once in the constructor and never changed. A null from the module is turned
 * into a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;

public final class IdentitySessionFactory implements dagger.internal.Factory {
    private static final boolean $assertionsDisabled = true;
    private final javax.inject.Provider<IdentityConfig> identityProvider;
    private final IdentityProviders module;

    public IdentitySessionFactory(IdentityProviders module, javax.inject.Provider<IdentityConfig> identityProvider) {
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

    /**
     * Static entry point used when wiring the graph. It only forwards to the constructor and
     * returns the typed Factory view of the new object.
     */
    public static dagger.internal.Factory<MsisdnParser> create(IdentityProviders module, javax.inject.Provider<IdentityConfig> identityProvider) {
        return new IdentitySessionFactory(module, identityProvider);
    }

    @Override
    public Object get() {
        return provideIdentitySession();
    }

    public MsisdnParser provideIdentitySession() {
        // The config is fetched at call time, not at construction, so each parser is built from
        // whatever the provider returns then.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideProfileStore(this.identityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
