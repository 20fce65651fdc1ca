/*
 * Builds a ProfileFormConfig for Dagger. get() first takes the current IdentityConfig from its
 * provider and then hands it to the module's provideProfileFormConfig. The factory keeps no
 * result, so every get() resolves the provider and calls the module again.
 */
package no.dravanor.loyaltyapp.components.identity.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFormConfig;
import no.dravanor.loyaltyapp.components.identity.factories.IdentityModule2;

/**
 * Provides ProfileFormConfig from IdentityModule2.provideProfileFormConfig on each get().
 */
public final class IdentityModule_ProfileFormConfigFactory implements Factory<ProfileFormConfig> {
    private final IdentityModule2 module;
    private final Provider<IdentityConfig> identityConfigProvider;

    private IdentityModule_ProfileFormConfigFactory(IdentityModule2 module, Provider<IdentityConfig> identityConfigProvider) {
        this.module = module;
        this.identityConfigProvider = identityConfigProvider;
    }

    @Override
    public ProfileFormConfig get() {
        // A null from the module method fails here as a NullPointerException carrying this
        // message, so it never reaches the caller.
        return Preconditions.checkNotNull(module.provideProfileFormConfig(identityConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProfileFormConfig> create(IdentityModule2 module, Provider<IdentityConfig> identityConfigProvider) {
        return new IdentityModule_ProfileFormConfigFactory(module, identityConfigProvider);
    }
}
