/*
 * Exercises two persisted parts of geofencing state through the real application. One is the fence
 * cache's update check, driven by a timestamp in shared preferences and by connectivity. The other
 * is the SharedPreferencesNotificationStore, whose saves must be readable by a separate instance.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import java.util.concurrent.TimeUnit;

import no.dravanor.loyaltyapp.components.geofencing.di.GeofencingComponents;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.store.NotificationModel;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.store.NotificationsFired;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.store.SharedPreferencesNotificationStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GeofenceStorageTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Taken once per test, so the saved offsets and the counts read back share one reference
     * point.
     */
    private final long now = System.currentTimeMillis();

    @Test
    public void fencesAreFetchedAgainOnceADayWhileOnline() {
        GeofenceCache cache = GeofencingComponents.getComponent(app).getGeofenceStore();
        // Nothing is stored yet, so a check is due; recording a check turns it off.
        assertTrue(cache.shouldCheckUpdate());
        cache.updateLastCheckTimestamp();
        assertFalse(cache.shouldCheckUpdate());

        // Writes the stored timestamp as 25 hours ago, past one day, with a synchronous commit so
        // the next read sees it.
        app.getSharedPreferences("no.dravanor.loyaltyapp.components.geofences.check_update", Context.MODE_PRIVATE).edit()
                .putLong("last_check_timestamp", now - TimeUnit.HOURS.toMillis(25)).commit();
        assertTrue(cache.shouldCheckUpdate());
        // Even with the interval passed, no active network means no check.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(cache.shouldCheckUpdate());
    }

    @Test
    public void theNotificationHistoryIsKeptAcrossStores() {
        // Each save uses a new store instance, so the load below shows that the history is read
        // back from preferences.
        new SharedPreferencesNotificationStore(app).save(new NotificationModel("entrance", now - TimeUnit.HOURS.toMillis(3)));
        new SharedPreferencesNotificationStore(app).save(new NotificationModel("entrance", now - TimeUnit.DAYS.toMillis(8)));

        NotificationsFired fired = new SharedPreferencesNotificationStore(app).load();
        assertEquals(2, fired.countFor("entrance"));
        // Only the 3-hour-old entry falls within a week; the 8-day-old one does not.
        assertEquals(1, fired.countWithinWeek("entrance", now));
        // The newest entry is 3 hours old, which is 180 minutes.
        assertEquals(180, fired.minutesSinceLast("entrance", now));
        assertEquals(0, fired.countFor("food-court"));
    }
}
