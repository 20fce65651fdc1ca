/*
 * Supplies a ProfileEditor by resolving ten providers and passing their values, in constructor
 * order, to the module's provideProfileEditor. The dependencies are the identity API and its
 * service holder, an Authenticator, the EventBus, two ConsentRepository sources, an EditorStore,
 * an AuthInterceptor, a RefreshTokenDelegate and a ProfileConsentsUpdater. Nothing is resolved at
 * construction. Every get() goes through createInstance, calls each provider once and returns what
 * the module builds, so this class holds no ProfileEditor.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.api.ApiServiceHolder;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.editor.EditorStore;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileConsentsUpdater;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileEditor;
import no.dravanor.loyaltyapp.components.identity.storage.ConsentRepository;
import org.greenrobot.eventbus.EventBus;

public final class ProfileEditorFactory implements Factory<ProfileEditor> {
    private final IdentityModule3 module;
    private final Provider<IdentityApi2> apiProvider;
    private final Provider<ApiServiceHolder> apiServiceProvider;
    private final Provider<Authenticator> sessionProvider;
    private final Provider<EventBus> eventBusProvider;
    /**
     * This is one of two ConsentRepository providers. Because both share a type, the compiler
     * cannot catch them being swapped, and only their position decides which module parameter each
     * one feeds.
     */
    private final Provider<ConsentRepository> consentProvider;
    private final Provider<EditorStore> settingsProvider;
    /**
     * Provides the AuthInterceptor, which is passed as the seventh module argument.
     */
    private final Provider<AuthInterceptor> tokenProvider;
    /**
     * Provides the RefreshTokenDelegate, which is passed as the eighth module argument.
     */
    private final Provider<RefreshTokenDelegate> consentsProvider;
    /**
     * Second ConsentRepository provider, passed ninth; keep it in step with consentProvider, as
     * noted above.
     */
    private final Provider<ConsentRepository> consentsRepositoryProvider;
    private final Provider<ProfileConsentsUpdater> profileRepositoryProvider;

    public ProfileEditorFactory(
            IdentityModule3 module,
            Provider<IdentityApi2> apiProvider,
            Provider<ApiServiceHolder> apiServiceProvider,
            Provider<Authenticator> sessionProvider,
            Provider<EventBus> eventBusProvider,
            Provider<ConsentRepository> consentProvider,
            Provider<EditorStore> settingsProvider,
            Provider<AuthInterceptor> tokenProvider,
            Provider<RefreshTokenDelegate> consentsProvider,
            Provider<ConsentRepository> consentsRepositoryProvider,
            Provider<ProfileConsentsUpdater> profileRepositoryProvider) {
        // These asserts run only with Java assertions enabled. With them off, a null provider is
        // accepted here and fails with NullPointerException when createInstance calls it.
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert consentProvider != null;
        this.consentProvider = consentProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert tokenProvider != null;
        this.tokenProvider = tokenProvider;
        assert consentsProvider != null;
        this.consentsProvider = consentsProvider;
        assert consentsRepositoryProvider != null;
        this.consentsRepositoryProvider = consentsRepositoryProvider;
        assert profileRepositoryProvider != null;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    public static Factory<ProfileEditor> create(
            IdentityModule3 module,
            Provider<IdentityApi2> apiProvider,
            Provider<ApiServiceHolder> apiServiceProvider,
            Provider<Authenticator> sessionProvider,
            Provider<EventBus> eventBusProvider,
            Provider<ConsentRepository> consentProvider,
            Provider<EditorStore> settingsProvider,
            Provider<AuthInterceptor> tokenProvider,
            Provider<RefreshTokenDelegate> consentsProvider,
            Provider<ConsentRepository> consentsRepositoryProvider,
            Provider<ProfileConsentsUpdater> profileRepositoryProvider) {
        // create passes all eleven arguments straight through in the same order. Any reordering
        // must be made in the constructor, in this call and in createInstance together.
        return new ProfileEditorFactory(
                module, 
                apiProvider, 
                apiServiceProvider, 
                sessionProvider, 
                eventBusProvider, 
                consentProvider, 
                settingsProvider, 
                tokenProvider, 
                consentsProvider, 
                consentsRepositoryProvider, 
                profileRepositoryProvider);
    }

    @Override
    public ProfileEditor get() {
        return createInstance();
    }

    public ProfileEditor createInstance() {
        // Providers are invoked left to right as listed, once each, so a provider that throws
        // stops the rest from being resolved. The ten values must line up with
        // provideProfileEditor's parameters by position, and a null editor from the module raises
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideProfileEditor(
                apiProvider.get(), 
                apiServiceProvider.get(), 
                sessionProvider.get(), 
                eventBusProvider.get(), 
                consentProvider.get(), 
                settingsProvider.get(), 
                tokenProvider.get(), 
                consentsProvider.get(), 
                consentsRepositoryProvider.get(), 
                profileRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
