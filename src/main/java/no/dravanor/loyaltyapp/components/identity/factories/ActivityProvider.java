/*
 * Supplies the Activity held by an ActivityModule to the dependency graph: get() delegates to
 * provideActivity(), which asks the module again on each call and rejects a null result.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory {
    private static final boolean assertionsDisabled;
    private final ActivityModule module;

    static {
        assertionsDisabled = true;
    }

    public ActivityProvider(ActivityModule activityModule) {
        if (!assertionsDisabled && activityModule == null) {
            throw new AssertionError();
        }
        this.module = activityModule;
    }

    public static Factory<Activity> create(ActivityModule activityModule) {
        return new ActivityProvider(activityModule);
    }

    @Override
    public Object get() {
        return this.provideActivity();
    }

    public Activity provideActivity() {
        // Preconditions.checkNotNull throws NullPointerException with this message when
        // getActivity() yields null; otherwise the activity passes through unchanged.
        return Preconditions.checkNotNull(this.module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
