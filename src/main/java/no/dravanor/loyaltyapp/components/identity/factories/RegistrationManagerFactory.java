/*
 * Supplies RegistrationPresenter instances by gathering twelve collaborators and passing them to
 * IdentityProviders.provideRegistrationPresenter. The constructor stores the module and twelve
 * providers. get() then asks every provider for a value and calls the module with all of them in a
 * fixed argument order. Some inputs, such as RegistrationCallback and ValidationErrorMapper, are
 * types that sibling factories in this package produce. A provider for each must exist before this
 * factory is constructed. Nothing is cached, so each get() builds the presenter anew.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileManager;
import no.dravanor.loyaltyapp.components.identity.editor.EditorStore;
import no.dravanor.loyaltyapp.components.identity.util.IdentityHelper;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileSettings;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationCallback;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenter;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationFlow;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationInput;
import no.dravanor.loyaltyapp.components.identity.validation.ValidationErrorMapper;

public final class RegistrationManagerFactory implements dagger.internal.Factory {
    /**
     * Fixed at true, so every null test in the constructor short-circuits and never throws.
     */
    private static final boolean $assertionsDisabled = true;
    /**
     * Every provider field is final and set exactly once by the constructor. get() reads these
     * fields but never reassigns them.
     */
    private final javax.inject.Provider<Analytics> analyticsProvider;
    private final javax.inject.Provider<DynamicProfileManager> dynamicProfileManagerProvider;
    private final javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;
    private final javax.inject.Provider<EditorStore> editorStoreProvider;
    private final javax.inject.Provider<IdentityConfig> identityConfigProvider;
    private final javax.inject.Provider<IdentityHelper> identityHelperProvider;
    private final javax.inject.Provider<ProfileSettings> profileProvider;
    private final javax.inject.Provider<RegistrationCallback> registrationCallbackProvider;
    private final javax.inject.Provider<RegistrationFlow> registrationFlowProvider;
    private final javax.inject.Provider<RegistrationInput> registrationInputProvider;
    /**
     * Object whose provideRegistrationPresenter builds the result. Like the providers, it is
     * stored once and never replaced.
     */
    private final IdentityProviders module;
    private final javax.inject.Provider<EnqueuedMagicLinkStorage> magicLinkStorageProvider;
    private final javax.inject.Provider<ValidationErrorMapper> validationErrorMapperProvider;

    /**
     * Every provider parameter has a distinct type argument. A positional mix-up between create()
     * and this constructor therefore fails to compile instead of silently swapping dependencies.
     * Parameter order differs from field declaration order, and only the parameter order matters
     * to callers.
     */
    public RegistrationManagerFactory(IdentityProviders module, javax.inject.Provider<RegistrationInput> registrationInputProvider, javax.inject.Provider<RegistrationFlow> registrationFlowProvider, javax.inject.Provider<RegistrationCallback> registrationCallbackProvider, javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider, javax.inject.Provider<EnqueuedMagicLinkStorage> magicLinkStorageProvider, javax.inject.Provider<Analytics> analyticsProvider, javax.inject.Provider<ValidationErrorMapper> validationErrorMapperProvider, javax.inject.Provider<DynamicProfileManager> dynamicProfileManagerProvider, javax.inject.Provider<EditorStore> editorStoreProvider, javax.inject.Provider<IdentityHelper> identityHelperProvider, javax.inject.Provider<ProfileSettings> profileProvider, javax.inject.Provider<IdentityConfig> identityConfigProvider) {
        // The nested tests follow the parameter order: each level assigns one field and would
        // throw AssertionError on a null. With the constant-true flag, every level is entered and
        // all thirteen fields are assigned. Construction then leaves through the innermost return,
        // so a null provider surfaces only when get() dereferences it.
        if ($assertionsDisabled || module != null) {
            this.module = module;
            if ($assertionsDisabled || registrationInputProvider != null) {
                this.registrationInputProvider = registrationInputProvider;
                if ($assertionsDisabled || registrationFlowProvider != null) {
                    this.registrationFlowProvider = registrationFlowProvider;
                    if ($assertionsDisabled || registrationCallbackProvider != null) {
                        this.registrationCallbackProvider = registrationCallbackProvider;
                        if ($assertionsDisabled || eventBusProvider != null) {
                            this.eventBusProvider = eventBusProvider;
                            if ($assertionsDisabled || magicLinkStorageProvider != null) {
                                this.magicLinkStorageProvider = magicLinkStorageProvider;
                                if ($assertionsDisabled || analyticsProvider != null) {
                                    this.analyticsProvider = analyticsProvider;
                                    if ($assertionsDisabled || validationErrorMapperProvider != null) {
                                        this.validationErrorMapperProvider = validationErrorMapperProvider;
                                        if ($assertionsDisabled || dynamicProfileManagerProvider != null) {
                                            this.dynamicProfileManagerProvider = dynamicProfileManagerProvider;
                                            if ($assertionsDisabled || editorStoreProvider != null) {
                                                this.editorStoreProvider = editorStoreProvider;
                                                if ($assertionsDisabled || identityHelperProvider != null) {
                                                    this.identityHelperProvider = identityHelperProvider;
                                                    if ($assertionsDisabled || profileProvider != null) {
                                                        this.profileProvider = profileProvider;
                                                        if ($assertionsDisabled || identityConfigProvider != null) {
                                                            this.identityConfigProvider = identityConfigProvider;
                                                            return;
                                                        }
                                                        throw new AssertionError();
                                                    }
                                                    throw new AssertionError();
                                                }
                                                throw new AssertionError();
                                            }
                                            throw new AssertionError();
                                        }
                                        throw new AssertionError();
                                    }
                                    throw new AssertionError();
                                }
                                throw new AssertionError();
                            }
                            throw new AssertionError();
                        }
                        throw new AssertionError();
                    }
                    throw new AssertionError();
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    /**
     * Takes the same thirteen arguments in the same order as the constructor. It returns the new
     * object under its typed Factory<RegistrationPresenter> view.
     */
    public static dagger.internal.Factory<RegistrationPresenter> create(IdentityProviders module, javax.inject.Provider<RegistrationInput> registrationInputProvider, javax.inject.Provider<RegistrationFlow> registrationFlowProvider, javax.inject.Provider<RegistrationCallback> registrationCallbackProvider, javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider, javax.inject.Provider<EnqueuedMagicLinkStorage> magicLinkStorageProvider, javax.inject.Provider<Analytics> analyticsProvider, javax.inject.Provider<ValidationErrorMapper> validationErrorMapperProvider, javax.inject.Provider<DynamicProfileManager> dynamicProfileManagerProvider, javax.inject.Provider<EditorStore> editorStoreProvider, javax.inject.Provider<IdentityHelper> identityHelperProvider, javax.inject.Provider<ProfileSettings> profileProvider, javax.inject.Provider<IdentityConfig> identityConfigProvider) {
        return new RegistrationManagerFactory(module, registrationInputProvider, registrationFlowProvider, registrationCallbackProvider, eventBusProvider, magicLinkStorageProvider, analyticsProvider, validationErrorMapperProvider, dynamicProfileManagerProvider, editorStoreProvider, identityHelperProvider, profileProvider, identityConfigProvider);
    }

    @Override
    public Object get() {
        return provideRegistrationManager();
    }

    public RegistrationPresenter provideRegistrationManager() {
        // Arguments are evaluated left to right, so providers are queried in this order: input,
        // flow, callback, event bus, magic-link storage, analytics, error mapper, dynamic profile
        // manager, editor store, helper, profile settings, config. If any provider throws, later
        // providers are not queried and the module is not called. A null presenter from the module
        // makes checkNotNull throw NullPointerException with the quoted message.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideRegistrationPresenter(this.registrationInputProvider.get(), this.registrationFlowProvider.get(), this.registrationCallbackProvider.get(), this.eventBusProvider.get(), this.magicLinkStorageProvider.get(), this.analyticsProvider.get(), this.validationErrorMapperProvider.get(), this.dynamicProfileManagerProvider.get(), this.editorStoreProvider.get(), this.identityHelperProvider.get(), this.profileProvider.get(), this.identityConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
