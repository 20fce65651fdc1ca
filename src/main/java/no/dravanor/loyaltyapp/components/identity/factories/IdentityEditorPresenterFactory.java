/*
 * Supplies IdentityEditorPresenter instances to Dagger. On each get() it resolves an EditorStore,
 * an EditorValidator and an EventBus and passes them, in that order, to
 * IdentityModule2.provideIdentityEditorPresenter, then rejects a null result. The factory keeps no
 * presenter of its own, so whether presenters are shared depends on the scoping around it, not on
 * this class.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import no.dravanor.loyaltyapp.components.identity.editor.EditorStore;
import no.dravanor.loyaltyapp.components.identity.editor.EditorValidator;
import no.dravanor.loyaltyapp.components.identity.editor.IdentityEditorPresenter;

public final class IdentityEditorPresenterFactory implements dagger.internal.Factory<IdentityEditorPresenter> {
    /**
     * Set to true in the static block, so the four constructor null checks never throw and a null
     * provider is simply stored until get() dereferences it.
     */
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    private final IdentityModule2 module;
    private final javax.inject.Provider<EditorStore> editorStoreProvider;
    private final javax.inject.Provider<EditorValidator> editorValidatorProvider;
    private final javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;

    public IdentityEditorPresenterFactory(IdentityModule2 module,
            javax.inject.Provider<EditorStore> editorStoreProvider,
            javax.inject.Provider<EditorValidator> editorValidatorProvider,
            javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsOff && editorStoreProvider == null) {
            throw new AssertionError();
        }
        this.editorStoreProvider = editorStoreProvider;
        if (!$assertionsOff && editorValidatorProvider == null) {
            throw new AssertionError();
        }
        this.editorValidatorProvider = editorValidatorProvider;
        if (!$assertionsOff && eventBusProvider == null) {
            throw new AssertionError();
        }
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public IdentityEditorPresenter get() {
        IdentityEditorPresenter provided = module.provideIdentityEditorPresenter(editorStoreProvider.get(), editorValidatorProvider.get(), eventBusProvider.get());
        // checkNotNull turns a null from the module method into a NullPointerException with this
        // message instead of returning it.
        return dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds a new factory on every call, with no validation beyond the constructor's.
     */
    public static dagger.internal.Factory<IdentityEditorPresenter> create(IdentityModule2 module, javax.inject.Provider<EditorStore> editorStoreProvider, javax.inject.Provider<EditorValidator> editorValidatorProvider, javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider) {
        return new IdentityEditorPresenterFactory(module, editorStoreProvider, editorValidatorProvider, eventBusProvider);
    }
}
