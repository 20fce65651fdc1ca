/*
 * Supplies IdentityPicker instances to Dagger. get() passes the Activity obtained from its
 * provider to IdentityModule2.providePicker and returns the result once it is confirmed non-null.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import android.app.Activity;

import no.dravanor.loyaltyapp.components.identity.IdentityPicker;

public final class IdentityPickerFactory implements dagger.internal.Factory<IdentityPicker> {
    /**
     * Constant true, so the constructor's two null checks let any value through, including null.
     */
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    private final IdentityModule2 module;
    private final javax.inject.Provider<Activity> activityProvider;

    public IdentityPickerFactory(IdentityModule2 module, javax.inject.Provider<Activity> activityProvider) {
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
    public IdentityPicker get() {
        // The Activity is fetched on each call rather than at construction, so the picker gets
        // whatever Activity the provider yields at that moment.
        IdentityPicker provided = module.providePicker(activityProvider.get());
        return dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<IdentityPicker> create(IdentityModule2 module, javax.inject.Provider<Activity> activityProvider) {
        return new IdentityPickerFactory(module, activityProvider);
    }
}
