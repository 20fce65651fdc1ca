/*
 * Supplies IdentityPicker instances to a Dagger graph by delegating to
 * IdentityProviders.createPicker. The constructor stores the module and two providers. Each get()
 * call pulls an Activity and an IdentityConfig from those providers, passes them to the module,
 * then rejects a null result. No instance is kept here, so every get() returns whatever the module
 * builds for that call.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import android.app.Activity;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityPicker;

public final class ActivityLoginFactory implements dagger.internal.Factory {
    private static final boolean $assertionsDisabled = true;
    private final javax.inject.Provider<Activity> activityProvider;
    private final javax.inject.Provider<IdentityConfig> identityProvider;
    private final IdentityProviders module;

    public ActivityLoginFactory(IdentityProviders module, javax.inject.Provider<Activity> activityProvider, javax.inject.Provider<IdentityConfig> identityProvider) {
        // The flag is the constant true, so each || short-circuits and every field is assigned.
        // The AssertionError branches are not reached, and a null argument is stored as passed.
        if ($assertionsDisabled || module != null) {
            this.module = module;
            if ($assertionsDisabled || activityProvider != null) {
                this.activityProvider = activityProvider;
                if ($assertionsDisabled || identityProvider != null) {
                    this.identityProvider = identityProvider;
                    return;
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static dagger.internal.Factory<IdentityPicker> create(IdentityProviders module, javax.inject.Provider<Activity> activityProvider, javax.inject.Provider<IdentityConfig> identityProvider) {
        return new ActivityLoginFactory(module, activityProvider, identityProvider);
    }

    @Override
    public Object get() {
        return provideActivityLogin();
    }

    public IdentityPicker provideActivityLogin() {
        return dagger.internal.Preconditions.checkNotNull(this.module.createPicker(this.activityProvider.get(), this.identityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
