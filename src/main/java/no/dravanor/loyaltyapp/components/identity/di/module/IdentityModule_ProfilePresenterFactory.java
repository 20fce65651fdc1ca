/*
 * Builds a ProfilePresenter for Dagger from seven dependencies: get() resolves each provider,
 * passes the results to the module's provideProfilePresenter and returns what it gives. The
 * constructor is private, so create is the only way to make the factory, and it stores the module
 * and providers as given. Nothing is cached, so whether each get() yields a new presenter and new
 * dependencies depends on the module method and on how the providers are scoped.
 */
package no.dravanor.loyaltyapp.components.identity.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFormConfig;
import no.dravanor.loyaltyapp.components.identity.profile.ProfilePresenter;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileEditor;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileValidator;
import org.greenrobot.eventbus.EventBus;
import no.dravanor.loyaltyapp.components.identity.factories.IdentityModule2;

/**
 * Provides ProfilePresenter from IdentityModule2.provideProfilePresenter on each get().
 */
public final class IdentityModule_ProfilePresenterFactory implements Factory<ProfilePresenter> {
    /**
     * Module instance that does the building; the factory only supplies its arguments.
     */
    private final IdentityModule2 module;
    private final Provider<ProfileFormConfig> formConfigProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<Authenticator> authenticatorProvider;
    private final Provider<ProfileEditor> profileEditorProvider;
    private final Provider<IdentityConfig> identityConfigProvider;
    private final Provider<ProfileValidator> validatorProvider;

    private IdentityModule_ProfilePresenterFactory(IdentityModule2 module, Provider<ProfileFormConfig> formConfigProvider, Provider<EventBus> eventBusProvider, Provider<Analytics> analyticsProvider, Provider<Authenticator> authenticatorProvider, Provider<ProfileEditor> profileEditorProvider, Provider<IdentityConfig> identityConfigProvider, Provider<ProfileValidator> validatorProvider) {
        this.module = module;
        this.formConfigProvider = formConfigProvider;
        this.eventBusProvider = eventBusProvider;
        this.analyticsProvider = analyticsProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.profileEditorProvider = profileEditorProvider;
        this.identityConfigProvider = identityConfigProvider;
        this.validatorProvider = validatorProvider;
    }

    @Override
    public ProfilePresenter get() {
        // Providers are called left to right in provideProfilePresenter's parameter order, so any
        // side effects of resolving them happen in that order; a null presenter makes checkNotNull
        // throw a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideProfilePresenter(formConfigProvider.get(), eventBusProvider.get(), analyticsProvider.get(), authenticatorProvider.get(), profileEditorProvider.get(), identityConfigProvider.get(), validatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes the providers in the order of the module method's parameters; all seven types differ,
     * so passing one in the wrong position fails to compile.
     */
    public static Factory<ProfilePresenter> create(IdentityModule2 module, Provider<ProfileFormConfig> formConfigProvider, Provider<EventBus> eventBusProvider, Provider<Analytics> analyticsProvider, Provider<Authenticator> authenticatorProvider, Provider<ProfileEditor> profileEditorProvider, Provider<IdentityConfig> identityConfigProvider, Provider<ProfileValidator> validatorProvider) {
        return new IdentityModule_ProfilePresenterFactory(module, formConfigProvider, eventBusProvider, analyticsProvider, authenticatorProvider, profileEditorProvider, identityConfigProvider, validatorProvider);
    }
}
