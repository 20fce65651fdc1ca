/*
 * Assembles a RegistrationInput by handing the identity API, the EventBus, an Authenticator, a
 * LoginView, a LoginInteractor, an IdentityConfig and a ProfileConsentsUpdater to the module's
 * provideRegistrationInput. Construction only records the module and the providers. The work
 * happens in createInstance, which get() forwards to, and its result is checked for null before it
 * is returned. The seven values reach the module in the same order in which the constructor takes
 * the providers.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.identity.login.interactor.LoginInteractor;
import no.dravanor.loyaltyapp.components.identity.login.msisdn.LoginView;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileConsentsUpdater;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationInput;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import org.greenrobot.eventbus.EventBus;

/**
 * Creates RegistrationInput from seven providers. loginPresenterProvider supplies a
 * LoginInteractor and stateProvider an Authenticator. Nothing is cached, so each get() resolves
 * every provider again, including the LoginView.
 */
public final class RegistrationPresenterFactory implements Factory<RegistrationInput> {
    private final IdentityModule3 module;
    private final Provider<IdentityApi2> apiProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Authenticator> stateProvider;
    /**
     * Supplies the LoginView, which is passed as the fourth module argument.
     */
    private final Provider<LoginView> loginViewProvider;
    private final Provider<LoginInteractor> loginPresenterProvider;
    private final Provider<IdentityConfig> identityProvider;
    /**
     * Supplies the ProfileConsentsUpdater, which is passed last to the module.
     */
    private final Provider<ProfileConsentsUpdater> profileProvider;

    public RegistrationPresenterFactory(
            IdentityModule3 module,
            Provider<IdentityApi2> apiProvider,
            Provider<EventBus> eventBusProvider,
            Provider<Authenticator> stateProvider,
            Provider<LoginView> loginViewProvider,
            Provider<LoginInteractor> loginPresenterProvider,
            Provider<IdentityConfig> identityProvider,
            Provider<ProfileConsentsUpdater> profileProvider) {
        // These asserts apply only when assertions are enabled. Otherwise a null provider is
        // stored and fails with NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert stateProvider != null;
        this.stateProvider = stateProvider;
        assert loginViewProvider != null;
        this.loginViewProvider = loginViewProvider;
        assert loginPresenterProvider != null;
        this.loginPresenterProvider = loginPresenterProvider;
        assert identityProvider != null;
        this.identityProvider = identityProvider;
        assert profileProvider != null;
        this.profileProvider = profileProvider;
    }

    public static Factory<RegistrationInput> create(
            IdentityModule3 module,
            Provider<IdentityApi2> apiProvider,
            Provider<EventBus> eventBusProvider,
            Provider<Authenticator> stateProvider,
            Provider<LoginView> loginViewProvider,
            Provider<LoginInteractor> loginPresenterProvider,
            Provider<IdentityConfig> identityProvider,
            Provider<ProfileConsentsUpdater> profileProvider) {
        // Passes the module and all seven providers through unchanged and in constructor order; no
        // provider is called at this point.
        return new RegistrationPresenterFactory(module, apiProvider, eventBusProvider, stateProvider, loginViewProvider, loginPresenterProvider, identityProvider, profileProvider);
    }

    @Override
    public RegistrationInput get() {
        return createInstance();
    }

    public RegistrationInput createInstance() {
        // Each provider is called once, left to right from the API to the consents updater, so a
        // failure in one leaves the later ones unresolved. The module must not return null, or
        // checkNotNull throws NullPointerException with the message shown.
        return Preconditions.checkNotNull(module.provideRegistrationInput(apiProvider.get(), eventBusProvider.get(), stateProvider.get(), loginViewProvider.get(), loginPresenterProvider.get(), identityProvider.get(), profileProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
