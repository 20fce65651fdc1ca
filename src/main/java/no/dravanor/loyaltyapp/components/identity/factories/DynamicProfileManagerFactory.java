/*
 * Supplies DynamicProfileManager instances to Dagger. get() resolves an IdentityPicker, a
 * DynamicProfileController and an IdentityConfig and hands them to
 * IdentityProviders.provideDynamicProfileManager. That method passes the picker and controller
 * through and reduces the config to its profile fields. Because the controller provider is asked
 * on every call, each manager may receive its own controller, depending on how that provider is
 * bound.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityPicker;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileController;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileManager;

public final class DynamicProfileManagerFactory implements dagger.internal.Factory<DynamicProfileManager> {
    /**
     * The static block fixes this at true, so the constructor's null tests pass everything
     * through. Null collaborators are kept and fail later, in get().
     */
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    private final IdentityProviders providers;
    private final javax.inject.Provider<IdentityPicker> pickerProvider;
    private final javax.inject.Provider<DynamicProfileController> dynamicProfileControllerProvider;
    private final javax.inject.Provider<IdentityConfig> identityConfigProvider;

    public DynamicProfileManagerFactory(IdentityProviders providers,
            javax.inject.Provider<IdentityPicker> pickerProvider,
            javax.inject.Provider<DynamicProfileController> dynamicProfileControllerProvider,
            javax.inject.Provider<IdentityConfig> identityConfigProvider) {
        if (!$assertionsOff && providers == null) {
            throw new AssertionError();
        }
        this.providers = providers;
        if (!$assertionsOff && pickerProvider == null) {
            throw new AssertionError();
        }
        this.pickerProvider = pickerProvider;
        if (!$assertionsOff && dynamicProfileControllerProvider == null) {
            throw new AssertionError();
        }
        this.dynamicProfileControllerProvider = dynamicProfileControllerProvider;
        if (!$assertionsOff && identityConfigProvider == null) {
            throw new AssertionError();
        }
        this.identityConfigProvider = identityConfigProvider;
    }

    @Override
    public DynamicProfileManager get() {
        DynamicProfileManager provided = providers.provideDynamicProfileManager(pickerProvider.get(), dynamicProfileControllerProvider.get(), identityConfigProvider.get());
        // Preconditions.checkNotNull throws a NullPointerException with this message if the
        // provider method returns null, so a successful get() never hands out null.
        return dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that builds a fresh factory on every call and stores the arguments
     * unchanged.
     */
    public static dagger.internal.Factory<DynamicProfileManager> create(IdentityProviders providers, javax.inject.Provider<IdentityPicker> pickerProvider, javax.inject.Provider<DynamicProfileController> dynamicProfileControllerProvider, javax.inject.Provider<IdentityConfig> identityConfigProvider) {
        return new DynamicProfileManagerFactory(providers, pickerProvider, dynamicProfileControllerProvider, identityConfigProvider);
    }
}
