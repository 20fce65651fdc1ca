package no.dravanor.loyaltyapp.components.identity.factories;

import no.dravanor.loyaltyapp.components.identity.ConsentsPresenter;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;

/**
 * Supplies a ConsentsPresenter via UiModule.provideUiState, passing the current IdentityConfig.
 */
public final class UiStateFactory implements a.a.b_2 {
    private static final boolean $assertionsDisabled = true;
    private final javax.a.a_2<IdentityConfig> identityProvider;
    private final UiModule module;

    /**
     * The constant true flag makes these checks always pass. Nulls are stored and fail at the
     * first provideUiState call.
     */
    public UiStateFactory(UiModule module, javax.a.a_2<IdentityConfig> identityProvider) {
        if ($assertionsDisabled || module != null) {
            this.module = module;
            if ($assertionsDisabled || identityProvider != null) {
                this.identityProvider = identityProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static a.a.b_2<ConsentsPresenter> create(UiModule module, javax.a.a_2<IdentityConfig> identityProvider) {
        return new UiStateFactory(module, identityProvider);
    }

    @Override
    public Object a() {
        return provideUiState();
    }

    /**
     * Each call reads identityProvider and asks the module again, and no presenter is held here.
     */
    public ConsentsPresenter provideUiState() {
        return a.a.d_2.a(this.module.provideUiState(this.identityProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
