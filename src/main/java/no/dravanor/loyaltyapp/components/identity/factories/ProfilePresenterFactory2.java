/*
 * Supplies ProfilePresenter2 instances to Dagger through IdentityModule2.provideProfilePresenter,
 * which receives seven collaborators resolved from providers at get() time. The constructor stores
 * the module and providers without calling them. get() pulls each dependency, invokes the module
 * method, and fails with a NullPointerException if that method returns null. Nothing is cached, so
 * each get() calls the module again.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.profile.ProfilePresenter2;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileRepository;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileEditor;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileValidator;

public final class ProfilePresenterFactory2 implements dagger.internal.Factory<ProfilePresenter2> {
    /**
     * The static block makes this true, so the eight null checks in the constructor never throw. A
     * null provider is kept and fails only when get() calls it.
     */
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    private final IdentityModule2 module;
    /**
     * What each provider delivers is given by its type parameter: settingsProvider yields
     * Analytics, identityServiceProvider an Authenticator and profileMapperProvider a
     * ProfileEditor.
     */
    private final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;
    private final javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;
    private final javax.inject.Provider<Analytics> settingsProvider;
    private final javax.inject.Provider<Authenticator> identityServiceProvider;
    private final javax.inject.Provider<ProfileEditor> profileMapperProvider;
    private final javax.inject.Provider<IdentityConfig> identityConfigProvider;
    private final javax.inject.Provider<ProfileValidator> profileValidatorProvider;

    /**
     * Keeps the module and providers; because no provider is called here, collaborators are
     * created only when a presenter is requested.
     */
    public ProfilePresenterFactory2(IdentityModule2 module,
            javax.inject.Provider<ProfileRepository> profileRepositoryProvider,
            javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider,
            javax.inject.Provider<Analytics> settingsProvider,
            javax.inject.Provider<Authenticator> identityServiceProvider,
            javax.inject.Provider<ProfileEditor> profileMapperProvider,
            javax.inject.Provider<IdentityConfig> identityConfigProvider,
            javax.inject.Provider<ProfileValidator> profileValidatorProvider) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsOff && profileRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.profileRepositoryProvider = profileRepositoryProvider;
        if (!$assertionsOff && eventBusProvider == null) {
            throw new AssertionError();
        }
        this.eventBusProvider = eventBusProvider;
        if (!$assertionsOff && settingsProvider == null) {
            throw new AssertionError();
        }
        this.settingsProvider = settingsProvider;
        if (!$assertionsOff && identityServiceProvider == null) {
            throw new AssertionError();
        }
        this.identityServiceProvider = identityServiceProvider;
        if (!$assertionsOff && profileMapperProvider == null) {
            throw new AssertionError();
        }
        this.profileMapperProvider = profileMapperProvider;
        if (!$assertionsOff && identityConfigProvider == null) {
            throw new AssertionError();
        }
        this.identityConfigProvider = identityConfigProvider;
        if (!$assertionsOff && profileValidatorProvider == null) {
            throw new AssertionError();
        }
        this.profileValidatorProvider = profileValidatorProvider;
    }

    @Override
    public ProfilePresenter2 get() {
        // Providers are resolved left to right in the module method's parameter order:
        // ProfileRepository, EventBus, Analytics, Authenticator, ProfileEditor, IdentityConfig,
        // ProfileValidator. An exception from any of them stops get() before the module is called.
        ProfilePresenter2 provided = module.provideProfilePresenter(profileRepositoryProvider.get(), eventBusProvider.get(), settingsProvider.get(), identityServiceProvider.get(), profileMapperProvider.get(), identityConfigProvider.get(), profileValidatorProvider.get());
        // A null from the module method is rejected here with a NullPointerException carrying this
        // message, so injection sites never see null.
        return dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds a new factory per call from the given module and providers.
     */
    public static dagger.internal.Factory<ProfilePresenter2> create(IdentityModule2 module, javax.inject.Provider<ProfileRepository> profileRepositoryProvider, javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider, javax.inject.Provider<Analytics> settingsProvider, javax.inject.Provider<Authenticator> identityServiceProvider, javax.inject.Provider<ProfileEditor> profileMapperProvider, javax.inject.Provider<IdentityConfig> identityConfigProvider, javax.inject.Provider<ProfileValidator> profileValidatorProvider) {
        return new ProfilePresenterFactory2(module, profileRepositoryProvider, eventBusProvider, settingsProvider, identityServiceProvider, profileMapperProvider, identityConfigProvider, profileValidatorProvider);
    }
}
