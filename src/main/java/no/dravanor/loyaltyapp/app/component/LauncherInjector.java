package no.dravanor.loyaltyapp.app.component;

import no.dravanor.loyaltyapp.app.LauncherActivity;

/**
 * What LauncherActivityComponent builds: fills the launcher's fields.
 */
public interface LauncherInjector {

    void inject(LauncherActivity activity);
}
