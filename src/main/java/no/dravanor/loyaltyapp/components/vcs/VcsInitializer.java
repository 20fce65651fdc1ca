package no.dravanor.loyaltyapp.components.vcs;

import android.app.Application;

/**
 * Runs the version check once at app start, with the Vcs the application hands out.
 */
public final class VcsInitializer {

    private VcsInitializer() {
    }

    public static void initialize(Application application) {
        ((VcsComponent) application).getVcsComponent().check(application);
    }
}
