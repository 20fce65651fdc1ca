/*
 * Supplies ForcedProfileUpdatePresenter instances to Dagger by delegating to
 * IdentityModule2.provideForcedProfileUpdatePresenter with nine collaborators. Each collaborator
 * is pulled from its own provider at the moment get() runs. The constructor records the module and
 * the providers, get() resolves and forwards them in a fixed order, and the result is checked for
 * null before it is returned. No instance is cached here, so repeated get() calls each invoke the
 * module method again.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ForcedProfileUpdatePresenter;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateChecker;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileEditor;
import no.dravanor.loyaltyapp.components.identity.editor.EditorStore;
import no.dravanor.loyaltyapp.components.identity.validation.ValidationErrorMapper;

public final class ForcedProfileUpdatePresenterFactory implements dagger.internal.Factory<ForcedProfileUpdatePresenter> {
    /**
     * Always true after class initialisation, so none of the ten null checks in the constructor
     * fires. A missing provider shows up only as a NullPointerException at its first use in get().
     */
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    /**
     * Owner of provideForcedProfileUpdatePresenter, which builds the presenter; this factory only
     * gathers that method's inputs.
     */
    private final IdentityModule2 module;
    /**
     * What each provider delivers is given by its type parameter, not its field name.
     * profileMapperProvider yields a ProfileEditor, identityServiceProvider an Authenticator,
     * trackerProvider an AuthInterceptor, profileSelectorProvider a ValidationErrorMapper,
     * profileSaverProvider an EditorStore and settingsProvider an Analytics.
     */
    private final javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;
    private final javax.inject.Provider<ProfileEditor> profileMapperProvider;
    private final javax.inject.Provider<Authenticator> identityServiceProvider;
    private final javax.inject.Provider<AuthInterceptor> trackerProvider;
    private final javax.inject.Provider<ValidationErrorMapper> profileSelectorProvider;
    private final javax.inject.Provider<EditorStore> profileSaverProvider;
    private final javax.inject.Provider<Analytics> settingsProvider;
    private final javax.inject.Provider<ProfileUpdateChecker> updateCheckerProvider;
    private final javax.inject.Provider<IdentityConfig> identityConfigProvider;

    /**
     * Stores the module and the nine providers without calling any of them, so building the
     * factory does not create any collaborator.
     */
    public ForcedProfileUpdatePresenterFactory(IdentityModule2 module,
            javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider,
            javax.inject.Provider<ProfileEditor> profileMapperProvider,
            javax.inject.Provider<Authenticator> identityServiceProvider,
            javax.inject.Provider<AuthInterceptor> trackerProvider,
            javax.inject.Provider<ValidationErrorMapper> profileSelectorProvider,
            javax.inject.Provider<EditorStore> profileSaverProvider,
            javax.inject.Provider<Analytics> settingsProvider,
            javax.inject.Provider<ProfileUpdateChecker> updateCheckerProvider,
            javax.inject.Provider<IdentityConfig> identityConfigProvider) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsOff && eventBusProvider == null) {
            throw new AssertionError();
        }
        this.eventBusProvider = eventBusProvider;
        if (!$assertionsOff && profileMapperProvider == null) {
            throw new AssertionError();
        }
        this.profileMapperProvider = profileMapperProvider;
        if (!$assertionsOff && identityServiceProvider == null) {
            throw new AssertionError();
        }
        this.identityServiceProvider = identityServiceProvider;
        if (!$assertionsOff && trackerProvider == null) {
            throw new AssertionError();
        }
        this.trackerProvider = trackerProvider;
        if (!$assertionsOff && profileSelectorProvider == null) {
            throw new AssertionError();
        }
        this.profileSelectorProvider = profileSelectorProvider;
        if (!$assertionsOff && profileSaverProvider == null) {
            throw new AssertionError();
        }
        this.profileSaverProvider = profileSaverProvider;
        if (!$assertionsOff && settingsProvider == null) {
            throw new AssertionError();
        }
        this.settingsProvider = settingsProvider;
        if (!$assertionsOff && updateCheckerProvider == null) {
            throw new AssertionError();
        }
        this.updateCheckerProvider = updateCheckerProvider;
        if (!$assertionsOff && identityConfigProvider == null) {
            throw new AssertionError();
        }
        this.identityConfigProvider = identityConfigProvider;
    }

    @Override
    public ForcedProfileUpdatePresenter get() {
        // The providers are resolved left to right in the module method's parameter order:
        // EventBus, ProfileEditor, Authenticator, AuthInterceptor, ValidationErrorMapper,
        // EditorStore, Analytics, ProfileUpdateChecker, IdentityConfig. If any of them throws, the
        // module method is never reached.
        ForcedProfileUpdatePresenter provided = module.provideForcedProfileUpdatePresenter(eventBusProvider.get(), profileMapperProvider.get(), identityServiceProvider.get(), trackerProvider.get(), profileSelectorProvider.get(), profileSaverProvider.get(), settingsProvider.get(), updateCheckerProvider.get(), identityConfigProvider.get());
        // A null from the module method becomes a NullPointerException carrying this message, so
        // callers of get() never receive null.
        return dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point returning a new factory per call; the arguments are kept as given.
     */
    public static dagger.internal.Factory<ForcedProfileUpdatePresenter> create(IdentityModule2 module, javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider, javax.inject.Provider<ProfileEditor> profileMapperProvider, javax.inject.Provider<Authenticator> identityServiceProvider, javax.inject.Provider<AuthInterceptor> trackerProvider, javax.inject.Provider<ValidationErrorMapper> profileSelectorProvider, javax.inject.Provider<EditorStore> profileSaverProvider, javax.inject.Provider<Analytics> settingsProvider, javax.inject.Provider<ProfileUpdateChecker> updateCheckerProvider, javax.inject.Provider<IdentityConfig> identityConfigProvider) {
        return new ForcedProfileUpdatePresenterFactory(module, eventBusProvider, profileMapperProvider, identityServiceProvider, trackerProvider, profileSelectorProvider, profileSaverProvider, settingsProvider, updateCheckerProvider, identityConfigProvider);
    }
}
