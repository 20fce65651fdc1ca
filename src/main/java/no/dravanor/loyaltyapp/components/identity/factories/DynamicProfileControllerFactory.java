/*
 * Supplies DynamicProfileController instances to Dagger. On each get() it resolves an
 * AuthInterceptor, an IdentityFacade and an IdentityConfig from their providers and passes them to
 * IdentityProviders.provideDynamicProfileController, which builds a new controller from them. The
 * constructor only stores the four collaborators, so nothing is resolved until get() runs. Nothing
 * is cached, so every get() yields a separate controller.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityFacade;
import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileController;

public final class DynamicProfileControllerFactory implements dagger.internal.Factory<DynamicProfileController> {
    /**
     * The static block sets this to true, so each `!$assertionsOff && ... == null` test in the
     * constructor short-circuits and does not throw. A null argument is stored as is and only
     * shows up as a NullPointerException once get() uses it.
     */
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    private final IdentityProviders providers;
    private final javax.inject.Provider<AuthInterceptor> trackerProvider;
    private final javax.inject.Provider<IdentityFacade> identityFacadeProvider;
    private final javax.inject.Provider<IdentityConfig> identityConfigProvider;

    public DynamicProfileControllerFactory(IdentityProviders providers,
            javax.inject.Provider<AuthInterceptor> trackerProvider,
            javax.inject.Provider<IdentityFacade> identityFacadeProvider,
            javax.inject.Provider<IdentityConfig> identityConfigProvider) {
        if (!$assertionsOff && providers == null) {
            throw new AssertionError();
        }
        this.providers = providers;
        if (!$assertionsOff && trackerProvider == null) {
            throw new AssertionError();
        }
        this.trackerProvider = trackerProvider;
        if (!$assertionsOff && identityFacadeProvider == null) {
            throw new AssertionError();
        }
        this.identityFacadeProvider = identityFacadeProvider;
        if (!$assertionsOff && identityConfigProvider == null) {
            throw new AssertionError();
        }
        this.identityConfigProvider = identityConfigProvider;
    }

    @Override
    public DynamicProfileController get() {
        // Arguments are evaluated left to right, so the three providers are asked in that order.
        // If one of them throws, the controller is never built.
        DynamicProfileController provided = providers.provideDynamicProfileController(trackerProvider.get(), identityFacadeProvider.get(), identityConfigProvider.get());
        return dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<DynamicProfileController> create(IdentityProviders providers, javax.inject.Provider<AuthInterceptor> trackerProvider, javax.inject.Provider<IdentityFacade> identityFacadeProvider, javax.inject.Provider<IdentityConfig> identityConfigProvider) {
        return new DynamicProfileControllerFactory(providers, trackerProvider, identityFacadeProvider, identityConfigProvider);
    }
}
