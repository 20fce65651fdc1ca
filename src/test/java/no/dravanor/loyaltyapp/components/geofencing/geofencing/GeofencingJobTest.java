/*
 * Drives the geofencing component through its real screens, receivers and job service, with a stub
 * server for the fence file. GeofencingClient.registeredFences() reports the registered fences,
 * keyed by identifier, and each maps to its PendingIntent. Registration finishes off the calling
 * thread, so tests wait for it with awaitFences, polling that map while idling the main looper.
 * Tests that need alerts already on call turnedOn first. Permission, GPS feature and provider
 * state are set on Robolectric shadows before a screen asks for them.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import no.dravanor.loyaltyapp.app.Launch;
import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.app.HomePageWebView;
import no.dravanor.loyaltyapp.components.geofencing.Geofencing;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingActivity;
import no.dravanor.loyaltyapp.components.geofencing.R;
import no.dravanor.loyaltyapp.components.geofencing.di.GeofencingComponents;
import no.dravanor.loyaltyapp.components.geofencing.di.component.GeofencingComponent;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.store.SharedPreferencesNotificationStore;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.GeofencingOnboardingActivity;
import no.dravanor.loyaltyapp.stubs.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Location alerts: the onboarding and the settings screen turn them on, the server's fences are
 * registered with Play services, a dwell at a fence posts the group's message under its rules, and
 * boot, location coming back and logout re-register or stop them.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofencingJobTest {

    /**
     * Identifier of a fence in the server's file; dwell looks up its PendingIntent under this key.
     */
    private static final String ENTRANCE = "loren-torg-main-entrance";
    /**
     * The single permission the screens request, and the one the test grants.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};
    private static StubServer server;

    private final App app = (App) RuntimeEnvironment.getApplication();
    private final GeofencingComponent geofencing = GeofencingComponents.getComponent(app);
    /**
     * Its shadow switches providers on and off to simulate location settings.
     */
    private final LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    @BeforeClass
    public static void server() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void theOnboardingIsShownOnceAndAcceptingTurnsAlertsOn() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true);
        // Location starts off so that accepting goes through the location-settings request
        // answered in grantLocationAndTurnItOn.
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Intent onboarding = Launch.opened(null, GeofencingOnboardingActivity.class);
        // Cleared so that the next-started check below sees only what the onboarding starts.
        shadowOf(app).clearNextStartedActivities();
        GeofencingOnboardingActivity activity = Robolectric.buildActivity(GeofencingOnboardingActivity.class, onboarding).setup().get();
        Intent home = new Intent(app, HomePageWebView.class);
        // Once the onboarding has been opened, redirectIfNeeded hands back the same intent instead
        // of routing to the onboarding again.
        assertSame(home, Geofencing.Companion.getOnboarding().redirectIfNeeded(home));

        activity.findViewById(R.id.geofencingOnboardingAccept).performClick();
        assertEquals(LOCATION[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // A denial only shows the declined toast; the permission can then be answered again.
        activity.onRequestPermissionsResult(222, LOCATION, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.geofencing_permission_declined), ShadowToast.getTextOfLatestToast());
        grantLocationAndTurnItOn(activity);
        assertTrue(activity.isFinishing());
        assertEquals(HomePageWebView.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(geofencing.getGeofenceStore().isEnabled());
        // Two fences must be registered once alerts are on.
        awaitFences(2);

        // Opened again with a target intent, rejecting finishes the screen.
        GeofencingOnboardingActivity again = Robolectric.buildActivity(GeofencingOnboardingActivity.class,
                GeofencingOnboardingActivity.Companion.createIntent(app, home)).setup().get();
        again.findViewById(R.id.geofencingOnboardingReject).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void theSettingsScreenFromItsLinkTurnsAlertsOnAndOff() throws Exception {
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Intent opened = Launch.opened("lorentorg://app/geo", GeofencingActivity.class);
        GeofencingActivity activity = Robolectric.buildActivity(GeofencingActivity.class, opened).setup().get();
        Switch state = activity.findViewById(R.id.geofencingState);
        // The settings switch starts off.
        assertFalse(state.isChecked());

        activity.findViewById(R.id.geofencingStateLayout).performClick();
        assertEquals(LOCATION[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        grantLocationAndTurnItOn(activity);
        assertTrue(state.isChecked());
        assertEquals(app.getString(R.string.geofencing_permission_accepted), ShadowToast.getTextOfLatestToast());
        awaitFences(2);
        // A freshly built screen reads the stored setting, so its switch is on too.
        Switch reopened = Robolectric.buildActivity(GeofencingActivity.class, opened).setup().get().findViewById(R.id.geofencingState);
        assertTrue(reopened.isChecked());

        activity.findViewById(R.id.geofencingStateLayout).performClick();
        // The turn-off finishes on the main looper, so it is idled before the switch and store are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(state.isChecked());
        assertFalse(geofencing.getGeofenceStore().isEnabled());
        assertTrue(GeofencingClient.registeredFences().isEmpty());
    }

    @Test
    public void aLaunchFetchesTheServersFencesOnceADayAndRegistersThem() throws Exception {
        // Taken first, because the shared server's log spans all tests.
        long asked = fileRequests();
        turnedOn();
        assertEquals(asked + 1, fileRequests());
        assertEquals(ENTRANCE, geofencing.getGeofenceStore().loadFences().get(0).getIdentifier());

        // The next launch the same day registers the cached fences.
        loseFences();
        Geofencing.Companion.initialize(app);
        awaitFences(2);
        // The count is unchanged, so the second initialize registered from the cache instead of
        // fetching.
        assertEquals(asked + 1, fileRequests());
    }

    @Test
    public void fencesAreRegisteredAgainAfterABootAndWhenLocationComesBack() throws Exception {
        turnedOn();
        loseFences();
        // The boot broadcast alone must bring both fences back.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        awaitFences(2);

        // Location goes off before the fences are lost, so the switch back on is what restores
        // them.
        switchLocation(false);
        loseFences();
        switchLocation(true);
        awaitFences(2);
    }

    @Test
    public void aDwellAtTheEntrancePostsItsNorwegianMessageOnceADay() throws Exception {
        turnedOn();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        dwell(ENTRANCE);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Velkommen til Loren Torg", shown.extras.getString(Notification.EXTRA_TITLE));
        // The notification opens the group's deep link.
        assertEquals("lorentorg://app/cpn", shadowOf(shown.contentIntent).getSavedIntent().getDataString());

        // Clears the shown notification so the second dwell's result is visible. Nothing new is
        // posted and the store still holds one entry, so the repeat was blocked.
        notifications.cancelAll();
        dwell(ENTRANCE);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals(1, new SharedPreferencesNotificationStore(app).load().countFor(ENTRANCE));
    }

    @Test
    public void logoutRemovesTheFencesAndShowsTheOnboardingAgain() throws Exception {
        turnedOn();
        // Marked seen so that logout's reset of the flag can be observed.
        geofencing.getOnboardingRepository().markSeen();

        app.getIdentityComponent().getPostLogoutOperation().logout();
        assertTrue(GeofencingClient.registeredFences().isEmpty());
        assertFalse(geofencing.getOnboardingRepository().getHasSeen());
        // Location coming back no longer registers anything.
        switchLocation(false);
        switchLocation(true);
        // Gives any delayed re-registration three seconds of looper time before the fences are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(GeofencingClient.registeredFences().isEmpty());
    }

    /** Alerts were turned on before this launch: App.onCreate's start ran without them, so it runs again. */
    private void turnedOn() throws Exception {
        // Permission and the stored flag are set before initialize runs again.
        shadowOf(app).grantPermissions(LOCATION);
        geofencing.getGeofenceStore().setEnabled(true);
        Geofencing.Companion.initialize(app);
        awaitFences(2);
    }

    private long fileRequests() {
        // Counts recorded requests for the fence file on the shared server.
        return server.calls().stream().filter(call -> call.path.equals("/geofencing-prod/loren_torg.json")).count();
    }

    /** Play services forgets the app's fences, as at a reboot. */
    private static void loseFences() {
        // Removes each fence through the client with its stored PendingIntent, which empties the
        // map that awaitFences reads.
        for (PendingIntent fences : GeofencingClient.registeredFences().values()) {
            LocationServices.getGeofencingClient(null).removeGeofences(fences);
        }
    }

    private void switchLocation(boolean on) {
        // Both providers are switched together so that location is fully on or fully off.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
        // The providers-changed broadcast is what the app reacts to, and idling lets its receiver
        // run.
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Play services sends the fence's PendingIntent; the system then runs the job the receiver enqueued. */
    private void dwell(String fence) throws Exception {
        // Builds the extras Play services puts on a geofence event: the transition type and the
        // list of triggering fence ids.
        Intent event = new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_DWELL)
                .putStringArrayListExtra("com.google.android.location.intent.extra.geofence_list", new ArrayList<>(Collections.singletonList(fence)));
        // Sends the fence's PendingIntent with the event as fill-in, so the receiver gets these
        // extras.
        GeofencingClient.registeredFences().get(fence).send(app, 0, event);
        shadowOf(Looper.getMainLooper()).idle();
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The receiver must have scheduled job 738. That job is cancelled, and onHandleWork then
        // runs directly with the same event so the work completes inside the test.
        assertNotNull(jobs.getPendingJob(738));
        jobs.cancel(738);
        Robolectric.setupService(GeofenceTransitionsJobIntentService.class).onHandleWork(event);
    }

    private static void awaitFences(int count) throws InterruptedException {
        // Up to 100 rounds of a 50 ms sleep plus two simulated seconds of looper time, about five
        // seconds of real time.
        for (int i = 0; i < 100 && GeofencingClient.registeredFences().size() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        // The count must be exact, so an extra fence fails too.
        assertEquals(count, GeofencingClient.registeredFences().size());
    }


    /** Grants the permission the screen asked for, then answers its location check with location on. */
    private void grantLocationAndTurnItOn(Activity activity) {
        shadowOf(app).grantPermissions(LOCATION);
        activity.onRequestPermissionsResult(222, LOCATION, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // The granted permission must make the screen ask for location settings with request code
        // 333.
        assertEquals(333, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        // The provider is turned on before the result arrives, so the screen sees location enabled
        // when it checks again.
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(activity).callOnActivityResult(333, Activity.RESULT_OK, null);
    }
}
