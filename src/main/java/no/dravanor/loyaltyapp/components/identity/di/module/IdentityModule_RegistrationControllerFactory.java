/*
 * Builds a RegistrationController for Dagger by resolving the ProfileManager and EventBus
 * providers and passing them, in that order, to the module's provideRegistrationController. The
 * factory holds no instance, so each get() calls the module again; whether that yields a fresh
 * controller is up to the module method.
 */
package no.dravanor.loyaltyapp.components.identity.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.profile.manager.ProfileManager;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationController;
import org.greenrobot.eventbus.EventBus;
import no.dravanor.loyaltyapp.components.identity.factories.IdentityModule2;

/**
 * Provides RegistrationController from IdentityModule2.provideRegistrationController on each get().
 */
public final class IdentityModule_RegistrationControllerFactory implements Factory<RegistrationController> {
    private final IdentityModule2 module;
    private final Provider<ProfileManager> profileManagerProvider;
    private final Provider<EventBus> eventBusProvider;

    private IdentityModule_RegistrationControllerFactory(IdentityModule2 module, Provider<ProfileManager> profileManagerProvider, Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.profileManagerProvider = profileManagerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public RegistrationController get() {
        // A null from the module turns into a NullPointerException with this message, so callers
        // never receive null.
        return Preconditions.checkNotNull(module.provideRegistrationController(profileManagerProvider.get(), eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The sole way to build the factory, since the constructor is private.
     */
    public static Factory<RegistrationController> create(IdentityModule2 module, Provider<ProfileManager> profileManagerProvider, Provider<EventBus> eventBusProvider) {
        return new IdentityModule_RegistrationControllerFactory(module, profileManagerProvider, eventBusProvider);
    }
}
