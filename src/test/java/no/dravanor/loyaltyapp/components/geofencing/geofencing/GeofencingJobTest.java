package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.Switch;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import no.dravanor.loyaltyapp.components.geofencing.Geofencing;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingActivity;
import no.dravanor.loyaltyapp.components.geofencing.R;
import no.dravanor.loyaltyapp.components.geofencing.di.GeofencingComponents;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.store.SharedPreferencesNotificationStore;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.GeofencingOnboardingActivity;
import no.dravanor.loyaltyapp.stubs.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GeofencingJobTest {

    private static final String ENTRANCE = "loren-torg-main-entrance";
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void newDevice() throws Exception {
        // Robolectric makes a new App for each test, but the component is built once a process.
        Field component = GeofencingComponents.class.getDeclaredField("component");
        component.setAccessible(true);
        component.set(null, null);
        Geofencing.Companion.initialize(app);
        for (PendingIntent fences : GeofencingClient.registeredFences().values()) {
            LocationServices.getGeofencingClient(app).removeGeofences(fences);
        }
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    }

    @Test
    public void enablingRegistersTheServersFencesWhoseEntryNotifiesOnceADay() throws Exception {
        shadowOf(app).grantPermissions(LOCATION);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        GeofencingActivity activity = Robolectric.buildActivity(GeofencingActivity.class).setup().get();
        Switch state = activity.findViewById(R.id.geofencingState);
        assertFalse(state.isChecked());

        activity.findViewById(R.id.geofencingStateLayout).performClick();
        assertTrue(state.isChecked());
        assertEquals(app.getString(R.string.geofencing_permission_accepted), ShadowToast.getTextOfLatestToast());
        awaitFences(2);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        dwell(ENTRANCE);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Velkommen til Loren Torg", shown.extras.getString(Notification.EXTRA_TITLE));
        notifications.cancelAll();
        dwell(ENTRANCE);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals(1, new SharedPreferencesNotificationStore(app).load().countFor(ENTRANCE));

        // A restart loses the fences; the boot broadcast registers the cached ones again.
        LocationServices.getGeofencingClient(app).removeGeofences(GeofencingClient.registeredFences().get(ENTRANCE));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        awaitFences(2);

        activity.findViewById(R.id.geofencingStateLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(state.isChecked());
        assertTrue(GeofencingClient.registeredFences().isEmpty());
    }

    @Test
    public void acceptingTheOnboardingAsksForPermissionAndLocationThenTurnsGeofencingOn() {
        GeofencingOnboardingActivity activity = Robolectric.buildActivity(GeofencingOnboardingActivity.class).setup().get();
        activity.findViewById(R.id.geofencingOnboardingAccept).performClick();
        assertEquals(LOCATION[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(222, LOCATION, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.geofencing_permission_declined), ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(LOCATION);
        activity.onRequestPermissionsResult(222, LOCATION, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(333, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        assertFalse(activity.isFinishing());

        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(activity).callOnActivityResult(333, android.app.Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertTrue(GeofencingComponents.getComponent(app).getGeofenceStore().isEnabled());
        assertTrue(GeofencingComponents.getComponent(app).getOnboardingRepository().getHasSeen());

        // Logging out stops geofencing and shows the onboarding again next time.
        Geofencing.Companion.stop();
        assertFalse(GeofencingComponents.getComponent(app).getOnboardingRepository().getHasSeen());
    }

    /** Play services sends the fence's PendingIntent; the system then runs the job the receiver enqueued. */
    private void dwell(String fence) throws Exception {
        Intent event = new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_DWELL)
                .putStringArrayListExtra("com.google.android.location.intent.extra.geofence_list", new ArrayList<>(Collections.singletonList(fence)));
        GeofencingClient.registeredFences().get(fence).send(app, 0, event);
        shadowOf(Looper.getMainLooper()).idle();
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertNotNull(jobs.getPendingJob(738));
        jobs.cancel(738);
        Robolectric.setupService(GeofenceTransitionsJobIntentService.class).onHandleWork(event);
    }

    private void awaitFences(int count) throws InterruptedException {
        for (int i = 0; i < 100 && GeofencingClient.registeredFences().size() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        assertEquals(count, GeofencingClient.registeredFences().size());
    }
}
