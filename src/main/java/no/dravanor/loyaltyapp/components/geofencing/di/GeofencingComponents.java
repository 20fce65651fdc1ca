/*
 * Keeps one process-wide GeofencingComponent. The first getComponent call builds it from a
 * GeofencingModule wrapping the given Application, and later calls return that same instance; they
 * check their Application argument for null but otherwise do not use it.
 */
package no.dravanor.loyaltyapp.components.geofencing.di;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.geofencing.di.component.GeofencingComponent;
import no.dravanor.loyaltyapp.components.geofencing.di.component.GeofencingComponentImpl;
import no.dravanor.loyaltyapp.components.geofencing.di2.GeofencingModule;

/**
 * Lazily creates and holds the shared geofencing component.
 */
public final class GeofencingComponents {

    private static GeofencingComponent component;

    private GeofencingComponents() {

    }

    public static final GeofencingComponents INSTANCE = new GeofencingComponents();

    public static GeofencingComponent getComponent(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        if(component == null) {
           component = GeofencingComponentImpl.builder()
                   .geofencingModule(new GeofencingModule(application))
                   .build();
        }
        // The local re-read is checked again, even though the branch above has already assigned a
        // non-null component.
        GeofencingComponent component = GeofencingComponents.component;
        if (component == null) {
            Intrinsics.throwNpe();
        }
        return component;
    }
}
