/*
 * Chooses the launch intent. It wraps the given intent in an onboarding intent when onboarding is
 * unseen and the device reports GPS, and otherwise returns it unchanged.
 */
package no.dravanor.loyaltyapp.components.geofencing.onboarding;

import android.content.Context;
import android.content.Intent;

public final class OnboardingRedirector {
    private final Context context;
    private final OnboardingPersistence visitPersistence;

    public OnboardingRedirector(Context context, OnboardingPersistence visitPersistence) {
        this.context = context;
        this.visitPersistence = visitPersistence;
    }

    // Shows onboarding first if it was not seen yet and the device has GPS
    public final Intent redirectIfNeeded(Intent intent) {
        // getHasSeen is checked first, so the package manager is queried only while onboarding is
        // still unseen.
        return !visitPersistence.getHasSeen()
                && context.getPackageManager().hasSystemFeature("android.hardware.location.gps")
                ? GeofencingOnboardingActivity.Companion.createIntent(context, intent) : intent;
    }
}
