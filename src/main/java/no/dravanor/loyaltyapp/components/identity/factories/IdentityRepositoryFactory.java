package no.dravanor.loyaltyapp.components.identity.factories;

import no.dravanor.loyaltyapp.components.identity.editor.EditorController;
import no.dravanor.loyaltyapp.components.identity.editor.EditorStore;
import no.dravanor.loyaltyapp.components.identity.editor.EditorValidator;

/**
 * Builds an EditorController from the module's provideIdentityEditor, passing an EditorStore, an
 * EditorValidator and the event bus value from their providers.
 */
public final class IdentityRepositoryFactory implements a.a.b_2 {
    private static final boolean $assertionsDisabled = true;
    private final IdentityProviders module;
    private final javax.a.a_2<org.greenrobot.eventbus.c_2> eventBusProvider;
    private final javax.a.a_2<EditorValidator> profileProvider;
    private final javax.a.a_2<EditorStore> userProvider;

    /**
     * None of these null checks can throw, since $assertionsDisabled is the constant true. Every
     * argument is stored whether it is null or not.
     */
    public IdentityRepositoryFactory(IdentityProviders module, javax.a.a_2<EditorStore> userProvider, javax.a.a_2<EditorValidator> profileProvider, javax.a.a_2<org.greenrobot.eventbus.c_2> eventBusProvider) {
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

    public static a.a.b_2<EditorController> create(IdentityProviders module, javax.a.a_2<EditorStore> userProvider, javax.a.a_2<EditorValidator> profileProvider, javax.a.a_2<org.greenrobot.eventbus.c_2> eventBusProvider) {
        return new IdentityRepositoryFactory(module, userProvider, profileProvider, eventBusProvider);
    }

    @Override
    public Object a() {
        return provideIdentityRepository();
    }

    /**
     * The three providers are read at call time, not at construction. They are read in argument
     * order: user, then profile, then event bus.
     */
    public EditorController provideIdentityRepository() {
        return a.a.d_2.a(this.module.provideIdentityEditor(this.userProvider.a(), this.profileProvider.a(), this.eventBusProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
