/*
 * Supplies ProfileData to Dagger. It resolves the IdentityConfig when get() runs and hands it to
 * IdentityProviders' sibling module, IdentityModule2.provideIdentityProfile. A null return is
 * turned into a NullPointerException instead of being injected.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileData;

public final class IdentityProfileFactory implements dagger.internal.Factory<ProfileData> {
    /**
     * The static block sets this to true, so the two constructor null checks are passed over and
     * never raise an AssertionError.
     */
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    private final IdentityModule2 module;
    private final javax.inject.Provider<IdentityConfig> identityConfigProvider;

    public IdentityProfileFactory(IdentityModule2 module, javax.inject.Provider<IdentityConfig> identityConfigProvider) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsOff && identityConfigProvider == null) {
            throw new AssertionError();
        }
        this.identityConfigProvider = identityConfigProvider;
    }

    @Override
    public ProfileData get() {
        // Nothing is cached, so each get() asks the config provider and the module again and may
        // return a different ProfileData each time.
        ProfileData provided = module.provideIdentityProfile(identityConfigProvider.get());
        return dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<ProfileData> create(IdentityModule2 module, javax.inject.Provider<IdentityConfig> identityConfigProvider) {
        return new IdentityProfileFactory(module, identityConfigProvider);
    }
}
