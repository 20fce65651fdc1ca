/*
 * Opens the mall's opening-hours screen against the stub server's hours, once through
 * Launch.opened as the app link delivers it, otherwise with no intent. Each row is read as its day
 * text and hours text joined by a space, and the Sunday row shows the app's closed string. When
 * the server answers with an empty list and nothing was loaded before, the screen shows the
 * generic error. After one successful load, the same empty answer shows the earlier hours. The
 * finally block puts the server's hours back for the other tests.
 */
package no.dravanor.loyaltyapp.components.opening_hours;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import no.dravanor.loyaltyapp.app.Launch;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursActivity;
import no.dravanor.loyaltyapp.loren_torg.R;
import no.dravanor.loyaltyapp.stubs.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mall's opening hours from the app link "hrs": the stub server's hours, day by day; when
 * loading fails, the hours saved before, else the error.
 */
@RunWith(RobolectricTestRunner.class)
public class OpeningHoursTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void showsTheMallsOpeningHoursFromItsLink() throws Exception {
        // The launcher opens the home page first, then the link's screen.
        Intent opened = Launch.opened("lorentorg://app/hrs", OpeningHoursActivity.class);

        // Loading isn't done when setup returns, so open polls until rows or the error appear.
        RecyclerView days = open(opened).findViewById(R.id.opening_hours_list);

        // Three rows, with Monday–Friday first and Sunday third.
        assertEquals(3, days.getChildCount());
        assertEquals("Monday–Friday 10–21", text(days, 0));
        assertEquals("Sunday " + RuntimeEnvironment.getApplication().getString(R.string.opening_hours_closed), text(days, 2));
    }

    @Test
    public void aFailedLoadShowsTheHoursSavedBeforeOrElseTheError() throws Exception {
        // The server's hours are kept to be put back, since one server serves every test of the
        // class.
        String held = server.get("/opening-hours/loren_torg");
        try {
            server.put("/opening-hours/loren_torg", "[]");
            // A null intent opens the screen directly rather than through the link.
            OpeningHoursActivity fresh = open(null);
            assertEquals("Something went wrong. Please try again.", ((TextView) fresh.findViewById(R.id.errorView)).getText());

            server.put("/opening-hours/loren_torg", held);
            // A successful load whose rows aren't checked; it gives the next failing load earlier
            // hours to show.
            open(null);
            server.put("/opening-hours/loren_torg", "[]");
            RecyclerView days = open(null).findViewById(R.id.opening_hours_list);
            assertEquals(3, days.getChildCount());
            assertEquals("Monday–Friday 10–21", text(days, 0));
        } finally {
            server.put("/opening-hours/loren_torg", held);
        }
    }

    /** Opens the screen and waits until it shows its days or its error. */
    private static OpeningHoursActivity open(Intent intent) throws Exception {
        OpeningHoursActivity activity = Robolectric.buildActivity(OpeningHoursActivity.class, intent).setup().get();
        RecyclerView days = activity.findViewById(R.id.opening_hours_list);
        // Up to 200 rounds of 25 ms, about five seconds in all; each round sleeps for background
        // work and then drains the main looper so posted results reach the views. The activity is
        // returned either way, leaving a timeout to the assertions.
        for (int i = 0; i < 200 && days.getChildCount() == 0 && !activity.findViewById(R.id.errorView).isShown(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static String text(RecyclerView days, int row) {
        return ((TextView) days.getChildAt(row).findViewById(R.id.opening_hours_days)).getText() + " "
                + ((TextView) days.getChildAt(row).findViewById(R.id.opening_hours_hours)).getText();
    }
}
