/*
 * Keeps one process-wide CouponsComponent in a static field, built lazily from the Application
 * passed in. It also lets callers wipe the repository's cached coupons.
 */
package no.dravanor.loyaltyapp.components.coupons.di2;

import android.app.Application;

import no.dravanor.loyaltyapp.components.coupons.di.components.CouponsComponent;
import no.dravanor.loyaltyapp.components.coupons.di.components.DaggerCouponsComponent;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsModule;

public class CouponsComponentHolder {
    private static CouponsComponent component;

    public static CouponsComponent getComponent(Application application) {
        // Once the field is set, later calls ignore their application argument and return the
        // stored component.
        if (component == null) {
            component = DaggerCouponsComponent.builder()
                    .module(new CouponsModule(application))
                    .build();
        }

        return component;
    }

    /** Drops the coupons fetched for the session that ended, so the next visit fetches them again. */
    public static void clearCache() {
        // Does nothing if getComponent() has not yet built a component, rather than building one
        // just to clear it.
        if (component != null) component.getCouponsApi().clearCache();
    }
}
