/*
 * Gives ProfileFragment its four injected objects from the providers passed to the constructor.
 * create() is a static factory that only calls that constructor. injectMembers() calls get() on
 * each provider once per injection, so the provider's own scoping decides whether a fragment
 * receives a shared object or a new one. Because the fields are assigned directly from this class,
 * ProfileFragment must keep them visible within this package.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.ConsentsAcceptancePresenter;
import no.dravanor.loyaltyapp.components.identity.ConsentsPresenter;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;

/**
 * Fills the four injected fields of ProfileFragment, asking the providers on every injection.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
    /**
     * One provider per injected field; they are held unchanged and queried only inside
     * injectMembers.
     */
    private final Provider<ConsentsAcceptancePresenter> consentsAcceptancePresenterProvider;
    private final Provider<ConsentsPresenter> consentsPresenterProvider;
    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;
    private final Provider<IdentityConfig> identityConfigProvider;

    public ProfileFragment_MembersInjector(Provider<ConsentsAcceptancePresenter> consentsAcceptancePresenterProvider,
            Provider<ConsentsPresenter> consentsPresenterProvider,
            Provider<ErrorMessageResolver> errorMessageResolverProvider,
            Provider<IdentityConfig> identityConfigProvider) {
        this.consentsAcceptancePresenterProvider = consentsAcceptancePresenterProvider;
        this.consentsPresenterProvider = consentsPresenterProvider;
        this.errorMessageResolverProvider = errorMessageResolverProvider;
        this.identityConfigProvider = identityConfigProvider;
    }

    /**
     * Takes the same arguments in the same order as the constructor and adds nothing else.
     */
    public static MembersInjector<ProfileFragment> create(Provider<ConsentsAcceptancePresenter> consentsAcceptancePresenterProvider,
            Provider<ConsentsPresenter> consentsPresenterProvider,
            Provider<ErrorMessageResolver> errorMessageResolverProvider,
            Provider<IdentityConfig> identityConfigProvider) {
        return new ProfileFragment_MembersInjector(consentsAcceptancePresenterProvider, consentsPresenterProvider,
                errorMessageResolverProvider, identityConfigProvider);
    }

    @Override
    public void injectMembers(ProfileFragment instance) {
        // Rejects a null fragment before any provider is asked, so no provider's get() runs for a
        // failed injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each assignment calls its provider anew, so injecting the same fragment twice asks every
        // provider a second time and overwrites the earlier objects.
        instance.consentsAcceptancePresenter = consentsAcceptancePresenterProvider.get();
        instance.consentsPresenter = consentsPresenterProvider.get();
        instance.errorMessageResolver = errorMessageResolverProvider.get();
        instance.identityConfig = identityConfigProvider.get();
    }
}
