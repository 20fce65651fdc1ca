package no.dravanor.loyaltyapp.components.identity.factories;

import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;

/**
 * Supplies an AuthenticationNavigator from ActivityModule.provideIdentityNavigator using the
 * current IdentityConfig.
 */
public final class ActivityPresenterFactory implements a.a.b_2 {
    private static final boolean $assertionsDisabled = true;
    private final javax.a.a_2<IdentityConfig> identityProvider;
    private final ActivityModule module;

    /**
     * $assertionsDisabled is the constant true, so no AssertionError is ever raised here. Null
     * arguments are stored and fail when provideActivityPresenter runs.
     */
    public ActivityPresenterFactory(ActivityModule module, javax.a.a_2<IdentityConfig> identityProvider) {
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

    public static a.a.b_2<AuthenticationNavigator> create(ActivityModule module, javax.a.a_2<IdentityConfig> identityProvider) {
        return new ActivityPresenterFactory(module, identityProvider);
    }

    @Override
    public Object a() {
        return provideActivityPresenter();
    }

    /**
     * The module is called afresh on every request, with the config read at that time.
     */
    public AuthenticationNavigator provideActivityPresenter() {
        return a.a.d_2.a(this.module.provideIdentityNavigator(this.identityProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
