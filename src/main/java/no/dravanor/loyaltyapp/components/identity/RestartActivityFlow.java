package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;

import no.dravanor.loyaltyapp.components.identity.factories.IdentityModule;

/**
 * The flow that restarts the app from its launcher after a login, so every screen opens anew
 * with the member's session.
 */
public final class RestartActivityFlow implements IdentityActivityFlow.Factory {

    @Override
    public IdentityActivityFlow create(Activity activity) {
        return new IdentityModule().provideRestartCallback(activity)::restart;
    }
}
