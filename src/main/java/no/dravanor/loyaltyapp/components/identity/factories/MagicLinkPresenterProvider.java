/*
 * Supplies a MagicLinkPresenter by resolving the login view, identity config, enqueued magic link
 * storage and event bus from their providers and passing them to
 * IdentityModule.provideMagicLinkPresenter. Construction happens on each get() call; only the
 * module and providers are stored.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.login.msisdn.LoginView;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkPresenter;
import org.greenrobot.eventbus.EventBus;

public final class MagicLinkPresenterProvider implements Factory {
    /**
     * True from the static block, so the null guards in the constructor never throw.
     */
    private static final boolean assertionsDisabled;
    private final IdentityModule module;
    private final Provider<LoginView> viewProvider;
    /**
     * Resolved on every call even though the module reads a single getter from it.
     */
    private final Provider<IdentityConfig> configProvider;
    private final Provider<EnqueuedMagicLinkStorage> storageProvider;
    private final Provider<EventBus> eventBusProvider;

    static {
        assertionsDisabled = true;
    }

    public MagicLinkPresenterProvider(IdentityModule identityModule, Provider<LoginView> viewProvider, Provider<IdentityConfig> configProvider, Provider<EnqueuedMagicLinkStorage> storageProvider, Provider<EventBus> eventBusProvider) {
        if (!assertionsDisabled && identityModule == null) {
            throw new AssertionError();
        }
        this.module = identityModule;
        if (!assertionsDisabled && viewProvider == null) {
            throw new AssertionError();
        }
        this.viewProvider = viewProvider;
        if (!assertionsDisabled && configProvider == null) {
            throw new AssertionError();
        }
        this.configProvider = configProvider;
        if (!assertionsDisabled && storageProvider == null) {
            throw new AssertionError();
        }
        this.storageProvider = storageProvider;
        if (!assertionsDisabled && eventBusProvider == null) {
            throw new AssertionError();
        }
        this.eventBusProvider = eventBusProvider;
    }

    public static Factory<MagicLinkPresenter> create(IdentityModule identityModule, Provider<LoginView> viewProvider, Provider<IdentityConfig> configProvider, Provider<EnqueuedMagicLinkStorage> storageProvider, Provider<EventBus> eventBusProvider) {
        // Arguments go in constructor order: module, view, config, storage, event bus.
        return new MagicLinkPresenterProvider(identityModule, viewProvider, configProvider, storageProvider, eventBusProvider);
    }

    @Override
    public Object get() {
        // Delegates, so each untyped get() builds a new presenter.
        return this.provideMagicLinkPresenter();
    }

    public MagicLinkPresenter provideMagicLinkPresenter() {
        // Providers are resolved left to right in the module's parameter order, and an exception
        // from one stops the rest; checkNotNull throws NullPointerException with this message on a
        // null presenter.
        return Preconditions.checkNotNull(this.module.provideMagicLinkPresenter(this.viewProvider.get(), this.configProvider.get(), this.storageProvider.get(), this.eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
