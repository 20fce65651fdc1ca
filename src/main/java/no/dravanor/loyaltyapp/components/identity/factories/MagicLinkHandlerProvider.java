/*
 * Supplies a MagicLinkHandler by resolving the event bus from its provider and passing it to
 * IdentityModule.provideMagicLinkHandler, which builds a new handler on each get() call.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkHandler;
import org.greenrobot.eventbus.EventBus;

public final class MagicLinkHandlerProvider implements Factory {
    /**
     * True after the static block, so the constructor's null guards do not throw.
     */
    private static final boolean assertionsDisabled;
    private final IdentityModule module;
    private final Provider<EventBus> eventBusProvider;

    static {
        assertionsDisabled = true;
    }

    public MagicLinkHandlerProvider(IdentityModule identityModule, Provider<EventBus> eventBusProvider) {
        if (!assertionsDisabled && identityModule == null) {
            throw new AssertionError();
        }
        this.module = identityModule;
        if (!assertionsDisabled && eventBusProvider == null) {
            throw new AssertionError();
        }
        this.eventBusProvider = eventBusProvider;
    }

    public static Factory<MagicLinkHandler> create(IdentityModule identityModule, Provider<EventBus> eventBusProvider) {
        // Static equivalent of the constructor, typed as Factory<MagicLinkHandler> for the graph.
        return new MagicLinkHandlerProvider(identityModule, eventBusProvider);
    }

    @Override
    public Object get() {
        return this.provideMagicLinkHandler();
    }

    public MagicLinkHandler provideMagicLinkHandler() {
        // The event bus is resolved per call; checkNotNull turns a null handler into a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(this.module.provideMagicLinkHandler(this.eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
