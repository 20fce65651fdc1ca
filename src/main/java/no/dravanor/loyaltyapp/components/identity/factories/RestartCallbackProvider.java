/*
 * Supplies an IdentityRouter whose restart() relaunches the app, by resolving the current Activity
 * and passing it to IdentityModule.provideRestartCallback on each get() call.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityRouter;

public final class RestartCallbackProvider implements Factory {
    /**
     * True after the static block, so the constructor's null guards do not fire.
     */
    private static final boolean assertionsDisabled;
    private final IdentityModule module;
    private final Provider<Activity> activityProvider;

    static {
        assertionsDisabled = true;
    }

    public RestartCallbackProvider(IdentityModule identityModule, Provider<Activity> activityProvider) {
        if (!assertionsDisabled && identityModule == null) {
            throw new AssertionError();
        }
        this.module = identityModule;
        if (!assertionsDisabled && activityProvider == null) {
            throw new AssertionError();
        }
        this.activityProvider = activityProvider;
    }

    public static Factory<IdentityRouter> create(IdentityModule identityModule, Provider<Activity> activityProvider) {
        return new RestartCallbackProvider(identityModule, activityProvider);
    }

    @Override
    public Object get() {
        return this.provideRestartCallback();
    }

    public IdentityRouter provideRestartCallback() {
        // The activity is resolved when the router is built, and the returned router keeps that
        // activity for later restart() calls; a null router makes checkNotNull throw
        // NullPointerException.
        return Preconditions.checkNotNull(this.module.provideRestartCallback(this.activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
