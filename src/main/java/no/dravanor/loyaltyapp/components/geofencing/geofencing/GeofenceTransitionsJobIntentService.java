/*
 * Background work service that turns each queued geofence intent into a GeofencingEvent and passes
 * it to the injected transition handler. Injection happens in onCreate, so the handler is set
 * before any work is handled. The nested companion enqueues intents under a fixed job id.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.JobIntentService;

import com.google.android.gms.location.GeofencingEvent;

import javax.inject.Inject;

import no.dravanor.loyaltyapp.components.geofencing.di.GeofencingComponents;
import no.dravanor.loyaltyapp.components.geofencing.di.component.GeofencingComponent;

public final class GeofenceTransitionsJobIntentService extends JobIntentService {

    public static final Companion Companion = new Companion();

    @Inject
    public GeofenceTransitionHandler geofencingTransitionHandler;
    private GeofencingComponent geofencingComponent;

    @Override
    protected void onHandleWork(Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        geofencingTransitionHandler.handleEvent(event);
    }

    public final void injectDependencies() {
        if (geofencingComponent == null) {
            // The component is looked up from the application only once and then kept, and a null
            // lookup result throws instead of leaving the handler unset.
            geofencingComponent = GeofencingComponents.INSTANCE.getComponent(getApplication());
        }
        if (geofencingComponent == null) {
            throw new NullPointerException();
        }
        geofencingComponent.inject(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must follow super.onCreate and come before onHandleWork, which dereferences
        // the handler field.
        injectDependencies();
    }

    public static final class Companion {

        /**
         * Every enqueue passes this job id, and work enqueued for this service class must keep
         * using the same id.
         */
        private static final int JOB_ID = 738;

        private Companion() {
        }

        public final void enqueueWork(Context context, Intent intent) {
            JobIntentService.enqueueWork(context, GeofenceTransitionsJobIntentService.class, JOB_ID, intent);
        }
    }
}
