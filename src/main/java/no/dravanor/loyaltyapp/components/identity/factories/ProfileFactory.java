package no.dravanor.loyaltyapp.components.identity.factories;

import android.app.Activity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFragmentNavigator;

/**
 * Supplies a ProfileFragmentNavigator from provideProfileFragment using the current Activity.
 */
public final class ProfileFactory implements a.a.b_2 {
    private static final boolean $assertionsDisabled = true;
    private final javax.a.a_2<Activity> activityProvider;
    private final IdentityProviders module;

    /**
     * Both checks always pass because the flag is the constant true. Nulls are only noticed in
     * provideProfile.
     */
    public ProfileFactory(IdentityProviders module, javax.a.a_2<Activity> activityProvider) {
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

    public static a.a.b_2<ProfileFragmentNavigator> create(IdentityProviders module, javax.a.a_2<Activity> activityProvider) {
        return new ProfileFactory(module, activityProvider);
    }

    @Override
    public Object a() {
        return provideProfile();
    }

    /**
     * The Activity is fetched on every call, not once.
     */
    public ProfileFragmentNavigator provideProfile() {
        return a.a.d_2.a(this.module.provideProfileFragment(this.activityProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
