/*
 * Builds a RegistrationFlow by resolving seven providers and passing their values to the module's
 * provideRegistrationFlow in this order: the API service holder, the identity API, an
 * AuthInterceptor, a ConsentRepository, an EditorStore, an IdentityHelper and a second
 * ConsentRepository. The constructor and create only store references. Each get() runs
 * createInstance, which calls every provider once and returns the module's flow after a null
 * check, so no flow is kept between calls.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.api.ApiServiceHolder;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;
import no.dravanor.loyaltyapp.components.identity.editor.EditorStore;
import no.dravanor.loyaltyapp.components.identity.util.IdentityHelper;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationFlow;
import no.dravanor.loyaltyapp.components.identity.storage.ConsentRepository;

public final class RegistrationWorkflowFactory implements Factory<RegistrationFlow> {
    private final IdentityModule3 module;
    private final Provider<ApiServiceHolder> apiServiceProvider;
    private final Provider<IdentityApi2> apiProvider;
    private final Provider<AuthInterceptor> tokenProvider;
    /**
     * First of the two ConsentRepository providers. Both have the same type, so only their
     * position (fourth versus seventh in the module call) tells them apart, and a swap would still
     * compile.
     */
    private final Provider<ConsentRepository> consentProvider;
    private final Provider<EditorStore> settingsProvider;
    /**
     * Supplies the IdentityHelper, which is passed as the sixth module argument.
     */
    private final Provider<IdentityHelper> repositoryProvider;
    /**
     * Second ConsentRepository provider, which is passed last.
     */
    private final Provider<ConsentRepository> consentsRepositoryProvider;

    public RegistrationWorkflowFactory(
            IdentityModule3 module,
            Provider<ApiServiceHolder> apiServiceProvider,
            Provider<IdentityApi2> apiProvider,
            Provider<AuthInterceptor> tokenProvider,
            Provider<ConsentRepository> consentProvider,
            Provider<EditorStore> settingsProvider,
            Provider<IdentityHelper> repositoryProvider,
            Provider<ConsentRepository> consentsRepositoryProvider) {
        // These asserts run only when assertions are enabled. Otherwise null providers are stored
        // and fail later, inside createInstance.
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert tokenProvider != null;
        this.tokenProvider = tokenProvider;
        assert consentProvider != null;
        this.consentProvider = consentProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert consentsRepositoryProvider != null;
        this.consentsRepositoryProvider = consentsRepositoryProvider;
    }

    public static Factory<RegistrationFlow> create(
            IdentityModule3 module,
            Provider<ApiServiceHolder> apiServiceProvider,
            Provider<IdentityApi2> apiProvider,
            Provider<AuthInterceptor> tokenProvider,
            Provider<ConsentRepository> consentProvider,
            Provider<EditorStore> settingsProvider,
            Provider<IdentityHelper> repositoryProvider,
            Provider<ConsentRepository> consentsRepositoryProvider) {
        // No provider is resolved here; the module and the providers are forwarded in constructor
        // order.
        return new RegistrationWorkflowFactory(
                module, 
                apiServiceProvider, 
                apiProvider, 
                tokenProvider, 
                consentProvider, 
                settingsProvider, 
                repositoryProvider, 
                consentsRepositoryProvider);
    }

    @Override
    public RegistrationFlow get() {
        return createInstance();
    }

    public RegistrationFlow createInstance() {
        // Evaluation is left to right, so the service holder is resolved first and the second
        // consent repository last. An exception in any provider stops the rest, and a null flow
        // from the module throws NullPointerException.
        return Preconditions.checkNotNull(module.provideRegistrationFlow(
                apiServiceProvider.get(),
                apiProvider.get(),
                tokenProvider.get(),
                consentProvider.get(),
                settingsProvider.get(),
                repositoryProvider.get(),
                consentsRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
