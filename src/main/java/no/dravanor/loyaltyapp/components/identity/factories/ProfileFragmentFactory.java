/*
 * Supplies ProfileFragmentNavigator instances to Dagger. When get() runs it fetches the Activity
 * from its provider, passes it to IdentityModule2.provideProfileFragment, and rejects a null
 * result.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import android.app.Activity;

import no.dravanor.loyaltyapp.components.identity.profile.ProfileFragmentNavigator;

public final class ProfileFragmentFactory implements dagger.internal.Factory<ProfileFragmentNavigator> {
    /**
     * Always true, so the constructor's null checks do nothing and null arguments are stored as
     * given.
     */
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    private final IdentityModule2 module;
    private final javax.inject.Provider<Activity> activityProvider;

    public ProfileFragmentFactory(IdentityModule2 module, javax.inject.Provider<Activity> activityProvider) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsOff && activityProvider == null) {
            throw new AssertionError();
        }
        this.activityProvider = activityProvider;
    }

    @Override
    public ProfileFragmentNavigator get() {
        // Each call fetches the Activity and asks the module again; no navigator is kept between
        // calls.
        ProfileFragmentNavigator provided = module.provideProfileFragment(activityProvider.get());
        return dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that returns a new factory each time.
     */
    public static dagger.internal.Factory<ProfileFragmentNavigator> create(IdentityModule2 module, javax.inject.Provider<Activity> activityProvider) {
        return new ProfileFragmentFactory(module, activityProvider);
    }
}
