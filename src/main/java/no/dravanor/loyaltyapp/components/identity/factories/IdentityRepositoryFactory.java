/*
 * Supplies EditorController instances to a Dagger graph by calling
 * IdentityProviders.provideIdentityEditor with an EditorStore, an EditorValidator and an EventBus.
 * Those three arrive as providers fixed at construction. Every get() queries each of them once, in
 * that order, and passes the results straight to the module. The returned controller is
 * null-checked and not cached, so repeated get() calls reach the module each time.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import no.dravanor.loyaltyapp.components.identity.editor.EditorController;
import no.dravanor.loyaltyapp.components.identity.editor.EditorStore;
import no.dravanor.loyaltyapp.components.identity.editor.EditorValidator;

public final class IdentityRepositoryFactory implements dagger.internal.Factory {
    private static final boolean $assertionsDisabled = true;
    private final IdentityProviders module;
    private final javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;
    private final javax.inject.Provider<EditorValidator> profileProvider;
    private final javax.inject.Provider<EditorStore> userProvider;

    public IdentityRepositoryFactory(IdentityProviders module, javax.inject.Provider<EditorStore> userProvider, javax.inject.Provider<EditorValidator> profileProvider, javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider) {
        // Because the flag is the constant true, the null tests are skipped and all four fields
        // are assigned. A null provider only shows up as a NullPointerException when get() calls
        // it.
        if ($assertionsDisabled || module != null) {
            this.module = module;
            if ($assertionsDisabled || userProvider != null) {
                this.userProvider = userProvider;
                if ($assertionsDisabled || profileProvider != null) {
                    this.profileProvider = profileProvider;
                    if ($assertionsDisabled || eventBusProvider != null) {
                        this.eventBusProvider = eventBusProvider;
                        return;
                    }
                    throw new AssertionError();
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    /**
     * Forwards to the constructor in the same argument order and returns the new object under its
     * typed Factory<EditorController> view.
     */
    public static dagger.internal.Factory<EditorController> create(IdentityProviders module, javax.inject.Provider<EditorStore> userProvider, javax.inject.Provider<EditorValidator> profileProvider, javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider) {
        return new IdentityRepositoryFactory(module, userProvider, profileProvider, eventBusProvider);
    }

    @Override
    public Object get() {
        return provideIdentityRepository();
    }

    public EditorController provideIdentityRepository() {
        // Java evaluates the arguments left to right. So the store provider is asked first, then
        // the validator provider, then the event bus provider. A provider that throws stops the
        // call before the module runs.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideIdentityEditor(this.userProvider.get(), this.profileProvider.get(), this.eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
