/*
 * Supplies AuthenticationNavigator instances to a Dagger graph. get() fetches the current
 * IdentityConfig from its provider and hands it to ActivityModule.provideIdentityNavigator. The
 * module and provider are fixed at construction. The provider is queried again on every get(), and
 * no result is kept.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;

public final class ActivityPresenterFactory implements dagger.internal.Factory {
    private static final boolean $assertionsDisabled = true;
    private final javax.inject.Provider<IdentityConfig> identityProvider;
    private final ActivityModule module;

    public ActivityPresenterFactory(ActivityModule module, javax.inject.Provider<IdentityConfig> identityProvider) {
        // With the flag fixed at true, both null tests are skipped and both fields are assigned.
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

    public static dagger.internal.Factory<AuthenticationNavigator> create(ActivityModule module, javax.inject.Provider<IdentityConfig> identityProvider) {
        return new ActivityPresenterFactory(module, identityProvider);
    }

    @Override
    public Object get() {
        return provideActivityPresenter();
    }

    public AuthenticationNavigator provideActivityPresenter() {
        // checkNotNull returns the module's result unchanged, or throws NullPointerException with
        // the quoted message if the module returned null.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideIdentityNavigator(this.identityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
