/*
 * Builds a ConsentsPresenter on demand: the constructor or create stores an IdentityComponent and
 * seven dependency providers, and each get() call resolves all seven and hands the values to the
 * component's provideConsentsPresenter. No presenter is kept between calls, and a null result is
 * turned into a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsPresenter;
import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;
import no.dravanor.loyaltyapp.components.identity.editor.EditorStore;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileEditor;
import no.dravanor.loyaltyapp.components.identity.storage.ConsentRepository;
import org.greenrobot.eventbus.EventBus;

public final class ConsentsPresenterProvider implements Factory {
    /**
     * Fixed to true by the static block, so the constructor's null guards never reach their
     * AssertionError.
     */
    private static final boolean assertionsDisabled;
    private final IdentityComponent module;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ProfileEditor> profileEditorProvider;
    private final Provider<Authenticator> authenticatorProvider;
    /**
     * Together with the consent repository provider, one of the two dependencies this factory
     * resolves that the consents edit presenter factory does not.
     */
    private final Provider<AuthInterceptor> authInterceptorProvider;
    private final Provider<EditorStore> profileStoreProvider;
    private final Provider<ConsentRepository> consentsRepositoryProvider;
    private final Provider<Analytics> analyticsProvider;

    static {
        assertionsDisabled = true;
    }

    public ConsentsPresenterProvider(IdentityComponent identityComponent, Provider<EventBus> eventBusProvider, Provider<ProfileEditor> profileEditorProvider, Provider<Authenticator> authenticatorProvider, Provider<AuthInterceptor> authInterceptorProvider, Provider<EditorStore> profileStoreProvider, Provider<ConsentRepository> consentsRepositoryProvider, Provider<Analytics> analyticsProvider) {
        // A null argument passes these guards unchanged and only surfaces as a
        // NullPointerException when provideConsentsPresenter first dereferences it.
        if (!assertionsDisabled && identityComponent == null) {
            throw new AssertionError();
        }
        this.module = identityComponent;
        if (!assertionsDisabled && eventBusProvider == null) {
            throw new AssertionError();
        }
        this.eventBusProvider = eventBusProvider;
        if (!assertionsDisabled && profileEditorProvider == null) {
            throw new AssertionError();
        }
        this.profileEditorProvider = profileEditorProvider;
        if (!assertionsDisabled && authenticatorProvider == null) {
            throw new AssertionError();
        }
        this.authenticatorProvider = authenticatorProvider;
        if (!assertionsDisabled && authInterceptorProvider == null) {
            throw new AssertionError();
        }
        this.authInterceptorProvider = authInterceptorProvider;
        if (!assertionsDisabled && profileStoreProvider == null) {
            throw new AssertionError();
        }
        this.profileStoreProvider = profileStoreProvider;
        if (!assertionsDisabled && consentsRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.consentsRepositoryProvider = consentsRepositoryProvider;
        if (!assertionsDisabled && analyticsProvider == null) {
            throw new AssertionError();
        }
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Wraps the constructor and returns it as Factory<ConsentsPresenter>; the parameter order
     * differs from the consents edit presenter factory, so arguments cannot be copied across
     * positionally.
     */
    public static Factory<ConsentsPresenter> create(IdentityComponent identityComponent, Provider<EventBus> eventBusProvider, Provider<ProfileEditor> profileEditorProvider, Provider<Authenticator> authenticatorProvider, Provider<AuthInterceptor> authInterceptorProvider, Provider<EditorStore> profileStoreProvider, Provider<ConsentRepository> consentsRepositoryProvider, Provider<Analytics> analyticsProvider) {
        return new ConsentsPresenterProvider(identityComponent, eventBusProvider, profileEditorProvider, authenticatorProvider, authInterceptorProvider, profileStoreProvider, consentsRepositoryProvider, analyticsProvider);
    }

    @Override
    public Object get() {
        // Each untyped get() makes a new request to the component instead of returning a cached
        // presenter.
        return this.provideConsentsPresenter();
    }

    public ConsentsPresenter provideConsentsPresenter() {
        // Providers are resolved left to right: event bus, profile editor, authenticator, auth
        // interceptor, editor store, consent repository, analytics; the component receives them in
        // that order, and checkNotNull rejects a null presenter with the given message.
        return Preconditions.checkNotNull(this.module.provideConsentsPresenter(this.eventBusProvider.get(), this.profileEditorProvider.get(), this.authenticatorProvider.get(), this.authInterceptorProvider.get(), this.profileStoreProvider.get(), this.consentsRepositoryProvider.get(), this.analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
