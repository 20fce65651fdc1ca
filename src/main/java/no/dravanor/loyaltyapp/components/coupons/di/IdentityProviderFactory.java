/*
 * Dagger factory that supplies an AuthenticationNavigator through
 * CategoriesModule2.provideIdentity. Each call reads a CouponConfig and an Activity from their
 * providers and passes them to the module, which asks the config's navigator factory for a
 * navigator bound to that Activity. A null navigator throws from Preconditions.checkNotNull.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.app.Activity;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;

public final class IdentityProviderFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final CategoriesModule2 module;
    private final Provider<CouponConfig> componentProvider;
    private final Provider<Activity> activityProvider;

    static {
        assertionsDisabled = true;
    }

    /**
     * The null checks on module and both providers are skipped, because assertionsDisabled is true
     * from the static block onward.
     */
    public IdentityProviderFactory(CategoriesModule2 module, Provider<CouponConfig> componentProvider, Provider<Activity> activityProvider) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && componentProvider == null) {
            throw new AssertionError();
        }
        this.componentProvider = componentProvider;
        if (!assertionsDisabled && activityProvider == null) {
            throw new AssertionError();
        }
        this.activityProvider = activityProvider;
    }

    public static Factory<AuthenticationNavigator> create(CategoriesModule2 module, Provider<CouponConfig> componentProvider, Provider<Activity> activityProvider) {
        return new IdentityProviderFactory(module, componentProvider, activityProvider);
    }

    @Override
    public Object get() {
        return provideIdentity();
    }

    /**
     * The config provider is read before the activity provider on each call, and the module
     * creates a new navigator each time.
     */
    public AuthenticationNavigator provideIdentity() {
        return Preconditions.checkNotNull(module.provideIdentity(componentProvider.get(), activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
