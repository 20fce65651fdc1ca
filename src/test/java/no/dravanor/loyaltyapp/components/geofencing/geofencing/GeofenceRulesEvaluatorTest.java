/*
 * Runs GeofenceRulesEvaluator against an in-memory NotificationStore. Its load returns the test's
 * own NotificationsFired and its save appends to it, so a test can seed the history directly and
 * see what was saved. Each case builds one group with a single run time on a given weekday and an
 * English message, evaluates a transition, and reads either the decision and title or the error
 * code from the TransitionResult.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.location.Geofence;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.geofencing.api.rro.GeofenceMessage;
import no.dravanor.loyaltyapp.components.geofencing.api.rro.GeofencingGroupRRO;
import no.dravanor.loyaltyapp.components.geofencing.api.rro.RunTimeRRO;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.store.NotificationModel;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.store.NotificationStore;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.store.NotificationsFired;

import org.junit.Test;

public class GeofenceRulesEvaluatorTest {

    /**
     * JUnit builds a new test instance for each method, so history added in one test never reaches
     * another.
     */
    private final NotificationsFired fired = new NotificationsFired();
    private final GeofenceRulesEvaluator evaluator = new GeofenceRulesEvaluator(new NotificationStore() {
        @Override
        public NotificationsFired load() {
            return fired;
        }

        @Override
        public void save(NotificationModel notification) {
            fired.getNotifications().add(notification);
        }
    });

    @Test
    public void onlyADwellInsideTodaysSendingWindowNotifies() {
        Calendar now = Calendar.getInstance();
        String today = day(now);
        // A dwell inside a window covering all of today, with the language passed as "en", is the
        // positive case, and the title comes from that language's message.
        TransitionResult result = evaluator.evaluate(group(today, "00:00", "23:59"), Geofence.GEOFENCE_TRANSITION_DWELL, "en");
        assertEquals(TransitionDecision.NOTIFY, result.getAction());
        assertEquals("Welcome", result.getTitle());

        // An enter transition is rejected even inside the window; in these cases only a dwell
        // notifies.
        assertEquals("INVALID_TRANSITION_TYPE", evaluator.evaluate(group(today, "00:00", "23:59"), Geofence.GEOFENCE_TRANSITION_ENTER, "en").getError());
        // Picks an hour on the other half of the day from now: before noon the window is
        // 23:00–23:59, otherwise 00:00–00:59. The current time therefore never falls inside it.
        String otherHour = now.get(Calendar.HOUR_OF_DAY) < 12 ? "23" : "00";
        assertEquals("NOT_IN_SENDING_WINDOW", evaluator.evaluate(group(today, otherHour + ":00", otherHour + ":59"), Geofence.GEOFENCE_TRANSITION_DWELL, "en").getError());
        // Tomorrow's weekday with a full-day window also fails, so the run time's day must match
        // today.
        now.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals("NOT_IN_SENDING_WINDOW", evaluator.evaluate(group(day(now), "00:00", "23:59"), Geofence.GEOFENCE_TRANSITION_DWELL, "en").getError());
    }

    @Test
    public void theDailyLimitCountsTodaysNotificationsOfTheGroup() {
        GeofencingGroupRRO group = group(day(Calendar.getInstance()), "00:00", "23:59");
        group.setMsgDailyLimit(1);
        // With a limit of 1, an entry today for a different group identifier does not count
        // against this group.
        fired.getNotifications().add(new NotificationModel("other", System.currentTimeMillis()));
        assertEquals(TransitionDecision.NOTIFY, evaluator.evaluate(group, Geofence.GEOFENCE_TRANSITION_DWELL, "en").getAction());

        // A same-day entry for this group makes the count 1 of 1, which blocks.
        fired.getNotifications().add(new NotificationModel("entrance", System.currentTimeMillis()));
        assertEquals("DAILY_LIMIT_EXCEEDED", evaluator.evaluate(group, Geofence.GEOFENCE_TRANSITION_DWELL, "en").getError());
        // With the same single entry, a limit of 2 notifies, so the block starts once today's
        // count reaches the limit.
        group.setMsgDailyLimit(2);
        assertEquals(TransitionDecision.NOTIFY, evaluator.evaluate(group, Geofence.GEOFENCE_TRANSITION_DWELL, "en").getAction());
    }

    /**
     * Three-letter English weekday names such as Mon or Tue, whatever the device locale is.
     */
    private static String day(Calendar calendar) {
        return new SimpleDateFormat("EEE", Locale.ENGLISH).format(calendar.getTime());
    }

    private static GeofencingGroupRRO group(String day, String from, String to) {
        RunTimeRRO runTime = new RunTimeRRO();
        runTime.setDay(day);
        runTime.setFrom(from);
        runTime.setTo(to);
        GeofenceMessage message = new GeofenceMessage();
        message.setTitle("Welcome");
        message.setBody("See today's offers");
        GeofencingGroupRRO group = new GeofencingGroupRRO();
        group.setIdentifier("entrance");
        // The largest possible end date, so expiry plays no part in these cases.
        group.setEndDate(Long.MAX_VALUE);
        group.setDeepLinkingScheme("lorentorg://app/cpn");
        // A mutable map keyed by language code; only "en" exists, matching the language passed to
        // evaluate.
        group.setMessage(new HashMap<>(Collections.singletonMap("en", message)));
        group.setRunTimes(Collections.singletonList(runTime));
        return group;
    }
}
