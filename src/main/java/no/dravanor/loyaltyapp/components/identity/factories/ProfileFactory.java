/*
 * Supplies ProfileFragmentNavigator instances by passing the Activity from its provider to
 * IdentityProviders.provideProfileFragment each time get() is called. The module and Activity
 * provider are fixed at construction. Nothing is cached, and a null navigator is rejected with a
 * NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import android.app.Activity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFragmentNavigator;

public final class ProfileFactory implements dagger.internal.Factory {
    private static final boolean $assertionsDisabled = true;
    private final javax.inject.Provider<Activity> activityProvider;
    private final IdentityProviders module;

    public ProfileFactory(IdentityProviders module, javax.inject.Provider<Activity> activityProvider) {
        // With the flag fixed at true, both null tests are skipped and both fields are always
        // assigned.
        if ($assertionsDisabled || module != null) {
            this.module = module;
            if ($assertionsDisabled || activityProvider != null) {
                this.activityProvider = activityProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static dagger.internal.Factory<ProfileFragmentNavigator> create(IdentityProviders module, javax.inject.Provider<Activity> activityProvider) {
        return new ProfileFactory(module, activityProvider);
    }

    @Override
    public Object get() {
        return provideProfile();
    }

    public ProfileFragmentNavigator provideProfile() {
        // The Activity is fetched at call time rather than at construction, so the navigator is
        // built against whatever Activity the provider returns then.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideProfileFragment(this.activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
