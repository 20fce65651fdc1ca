/*
 * Provides EditorController instances by calling IdentityModule2.provideEditorController with
 * values drawn from four providers. The constructor is private, so instances come only from
 * create(). Every get() asks each provider again, so whether the store, validator, bus and form
 * config are shared between calls depends on those providers.
 */
package no.dravanor.loyaltyapp.components.identity.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.editor.EditorController;
import no.dravanor.loyaltyapp.components.identity.editor.EditorStore;
import no.dravanor.loyaltyapp.components.identity.editor.EditorValidator;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFormConfig;
import org.greenrobot.eventbus.EventBus;
import no.dravanor.loyaltyapp.components.identity.factories.IdentityModule2;

/**
 * Provides EditorController from IdentityModule2.provideEditorController on each get().
 */
public final class IdentityModule_EditorControllerFactory implements Factory<EditorController> {
    private final IdentityModule2 module;
    private final Provider<EditorStore> storeProvider;
    private final Provider<EditorValidator> validatorProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ProfileFormConfig> formConfigProvider;

    /**
     * Stores only the module and the providers; nothing is resolved until get().
     */
    private IdentityModule_EditorControllerFactory(IdentityModule2 module, Provider<EditorStore> storeProvider, Provider<EditorValidator> validatorProvider, Provider<EventBus> eventBusProvider, Provider<ProfileFormConfig> formConfigProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.validatorProvider = validatorProvider;
        this.eventBusProvider = eventBusProvider;
        this.formConfigProvider = formConfigProvider;
    }

    @Override
    public EditorController get() {
        // A null from the module makes checkNotNull throw a NullPointerException with this
        // message, so callers never receive null.
        return Preconditions.checkNotNull(module.provideEditorController(storeProvider.get(), validatorProvider.get(), eventBusProvider.get(), formConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory holding the given module and providers.
     */
    public static Factory<EditorController> create(IdentityModule2 module, Provider<EditorStore> storeProvider, Provider<EditorValidator> validatorProvider, Provider<EventBus> eventBusProvider, Provider<ProfileFormConfig> formConfigProvider) {
        return new IdentityModule_EditorControllerFactory(module, storeProvider, validatorProvider, eventBusProvider, formConfigProvider);
    }
}
