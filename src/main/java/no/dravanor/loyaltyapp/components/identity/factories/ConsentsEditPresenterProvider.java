/*
 * Builds a ConsentsEditPresenter on demand by resolving eight dependency providers and handing
 * their values to IdentityComponent.provideConsentsEditPresenter. The constructor, reached
 * directly or through create, only stores the component and the providers, and nothing is resolved
 * until get() or provideConsentsEditPresenter() runs. Each such call resolves every provider again
 * and asks the component for a presenter, so this class holds no presenter of its own and caches
 * none.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsEditPresenter;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileManager;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileRepository;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileEditor;
import no.dravanor.loyaltyapp.components.identity.editor.EditorStore;
import no.dravanor.loyaltyapp.components.identity.validation.ValidationErrorMapper;
import org.greenrobot.eventbus.EventBus;

public final class ConsentsEditPresenterProvider implements Factory {
    /**
     * Set to true in the static block below, which makes every constructor guard short-circuit
     * before its null test.
     */
    private static final boolean assertionsDisabled;
    /**
     * Receives the resolved dependencies in provideConsentsEditPresenter and returns the
     * presenter; this class adds only the null check on its result.
     */
    private final IdentityComponent module;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<ProfileEditor> profileEditorProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ProfileRepository> profileRepositoryProvider;
    private final Provider<Authenticator> authenticatorProvider;
    private final Provider<DynamicProfileManager> dynamicProfileManagerProvider;
    private final Provider<EditorStore> profileStoreProvider;
    private final Provider<ValidationErrorMapper> validationErrorMapperProvider;

    static {
        assertionsDisabled = true;
    }

    public ConsentsEditPresenterProvider(IdentityComponent identityComponent, Provider<Analytics> analyticsProvider, Provider<ProfileEditor> profileEditorProvider, Provider<EventBus> eventBusProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<Authenticator> authenticatorProvider, Provider<DynamicProfileManager> dynamicProfileManagerProvider, Provider<EditorStore> profileStoreProvider, Provider<ValidationErrorMapper> validationErrorMapperProvider) {
        // With the flag true, !assertionsDisabled is false, so none of these guards throws and a
        // null argument is stored as is; a null provider or component then fails with
        // NullPointerException the first time provideConsentsEditPresenter dereferences it.
        if (!assertionsDisabled && identityComponent == null) {
            throw new AssertionError();
        }
        this.module = identityComponent;
        if (!assertionsDisabled && analyticsProvider == null) {
            throw new AssertionError();
        }
        this.analyticsProvider = analyticsProvider;
        if (!assertionsDisabled && profileEditorProvider == null) {
            throw new AssertionError();
        }
        this.profileEditorProvider = profileEditorProvider;
        if (!assertionsDisabled && eventBusProvider == null) {
            throw new AssertionError();
        }
        this.eventBusProvider = eventBusProvider;
        if (!assertionsDisabled && profileRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.profileRepositoryProvider = profileRepositoryProvider;
        if (!assertionsDisabled && authenticatorProvider == null) {
            throw new AssertionError();
        }
        this.authenticatorProvider = authenticatorProvider;
        if (!assertionsDisabled && dynamicProfileManagerProvider == null) {
            throw new AssertionError();
        }
        this.dynamicProfileManagerProvider = dynamicProfileManagerProvider;
        if (!assertionsDisabled && profileStoreProvider == null) {
            throw new AssertionError();
        }
        this.profileStoreProvider = profileStoreProvider;
        if (!assertionsDisabled && validationErrorMapperProvider == null) {
            throw new AssertionError();
        }
        this.validationErrorMapperProvider = validationErrorMapperProvider;
    }

    /**
     * Static entry point that wraps the constructor and types the result as
     * Factory<ConsentsEditPresenter> for the graph wiring; arguments must be given in the
     * constructor's order.
     */
    public static Factory<ConsentsEditPresenter> create(IdentityComponent identityComponent, Provider<Analytics> analyticsProvider, Provider<ProfileEditor> profileEditorProvider, Provider<EventBus> eventBusProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<Authenticator> authenticatorProvider, Provider<DynamicProfileManager> dynamicProfileManagerProvider, Provider<EditorStore> profileStoreProvider, Provider<ValidationErrorMapper> validationErrorMapperProvider) {
        return new ConsentsEditPresenterProvider(identityComponent, analyticsProvider, profileEditorProvider, eventBusProvider, profileRepositoryProvider, authenticatorProvider, dynamicProfileManagerProvider, profileStoreProvider, validationErrorMapperProvider);
    }

    @Override
    public Object get() {
        // Delegates, so each untyped get() yields a freshly requested presenter rather than a
        // stored one.
        return this.provideConsentsEditPresenter();
    }

    public ConsentsEditPresenter provideConsentsEditPresenter() {
        // Provider values are fetched left to right in parameter order: analytics, profile editor,
        // event bus, profile repository, authenticator, dynamic profile manager, editor store,
        // validation error mapper; an exception from any provider stops the rest from being
        // fetched. A null presenter from the component makes checkNotNull throw
        // NullPointerException with the given message.
        return Preconditions.checkNotNull(this.module.provideConsentsEditPresenter(this.analyticsProvider.get(), this.profileEditorProvider.get(), this.eventBusProvider.get(), this.profileRepositoryProvider.get(), this.authenticatorProvider.get(), this.dynamicProfileManagerProvider.get(), this.profileStoreProvider.get(), this.validationErrorMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
