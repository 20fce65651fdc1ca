/*
 * Runs the shop list screen against the stub server, with a session set directly on the
 * authenticator so favourite calls carry that member's bearer token. The test reads and seeds each
 * member's favourites on the server under the path joined with that token. Rows are located by
 * their header text, and section keys are read through the adapter's getSectionText, where the
 * first key is #. await alternates draining the main looper with short sleeps until a condition
 * holds. The failure test swaps in a malformed store list and expects the general message, then
 * the no-connection message once the active network is removed, and restores the list afterwards.
 */
package no.dravanor.loyaltyapp.components.shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.stubs.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The shop list from the app's start: the stub server's shops under their letters; a member marks
 * a favourite and unmarks it on the server; a tapped shop opens and is called. The search, the
 * category chips and the favourites-only filter narrow the list. A list that fails to load shows
 * why.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCollectionTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void listsShopsByLetterMarksAndUnmarksAFavouriteAndCallsAShop() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        ((Authenticator) app.getAppComponent().getLoginManager()).setSession(new AuthToken("member-7", "refresh", null, null));
        ShopCollectionActivity activity = Robolectric.buildActivity(ShopCollectionActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.contentView);
        // Waits for the adapter, its items and laid-out rows, since row searches only the laid-out
        // children.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

        // Fifteen keys: # first, then one letter for each shop row.
        assertEquals("[#, A, A, A, B, B, C, C, E, E, K, K, K, V, V]", keys((ShopListAdapter) list.getAdapter()).toString());
        View apotek = row(list, "Apotek 1");
        apotek.findViewById(R.id.ib_favourite).performClick();
        // The server's favourite value for this member becomes 101 after the first click and empty
        // after the second.
        await(() -> "101".equals(server.get("/mobile/favourite-store#Bearer member-7")));
        // The row is looked up again on each check, since a rebind can put another view in its
        // place.
        await(() -> row(list, "Apotek 1").findViewById(R.id.ib_favourite).isSelected());
        row(list, "Apotek 1").findViewById(R.id.ib_favourite).performClick();
        await(() -> "".equals(server.get("/mobile/favourite-store#Bearer member-7")));

        row(list, "Apotek 1").performClick();
        // Tapping a shop opens a dialog with its hours, and the positive button then dials the
        // shop.
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Monday–Friday: 10–21\nSaturday: 10–19\nSunday: Closed",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's work is posted to the main looper, so the looper is drained before reading
        // the started intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number keeps its spaces in the dial data.
        assertEquals("22 65 10 01", dial.getData().getSchemeSpecificPart());
    }

    @Test
    public void searchCategoryAndFavouriteFiltersNarrowTheList() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        ((Authenticator) app.getAppComponent().getLoginManager()).setSession(new AuthToken("member-8", "refresh", null, null));
        // Two favourites are seeded for this member before the screen loads, for the
        // favourites-only filter below.
        server.put("/mobile/favourite-store#Bearer member-8", "103,107");
        ShopCollectionActivity activity = Robolectric.buildActivity(ShopCollectionActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.contentView);
        ShopListAdapter adapter = (ShopListAdapter) list.getAdapter();
        await(() -> list.getChildCount() > 1);

        MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("ki", false);
        // Only # and two K rows match ki.
        await(() -> keys(adapter).toString().equals("[#, K, K]"));
        search.collapseActionView();
        // Closing the search brings back all 15 keys.
        await(() -> keys(adapter).size() == 15);

        View filterRow = list.getChildAt(0);
        filterRow.findViewById(R.id.filter_button).performClick();
        View food = ((ViewGroup) filterRow.findViewById(R.id.chip_group)).getChildAt(4);
        // The chips only show once the filter button has opened the group, so this one is awaited
        // before clicking.
        await(food::isShown);
        assertTrue(food.isClickable());
        food.performClick();
        // The category and then the favourites-only filter each narrow the keys further, the
        // second working on the result of the first.
        await(() -> keys(adapter).toString().equals("[#, B, B, K, K, K, V, V]"));
        list.getChildAt(0).findViewById(R.id.ib_favourite_filter).performClick();
        await(() -> keys(adapter).toString().equals("[#, B, B, K, K]"));
    }

    @Test
    public void aListThatFailsToLoadShowsTheNetworksMessageOrTheGeneralOne() throws Exception {
        String held = server.get("/mobile/stores");
        // The malformed list makes loading fail, and held puts the real one back in finally.
        server.put("/mobile/stores", "{\"items\":[{\"id\":\"1\",\"name\":[]}]}");
        try {
            // With a network present, the failure gets the general message.
            assertEquals("Something went wrong. Please try again.", failedList());
            shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(null);
            assertEquals("No internet connection. Check your connection and try again.", failedList());
        } finally {
            server.put("/mobile/stores", held);
        }
    }

    /** Opens the list and gives the text of its error view once shown, the list hidden. */
    private static String failedList() throws Exception {
        // A new screen on each call, so the second call loads after the network change.
        ShopCollectionActivity activity = Robolectric.buildActivity(ShopCollectionActivity.class, new Intent()).setup().get();
        TextView error = activity.findViewById(R.id.errorView);
        await(error::isShown);
        assertFalse(activity.findViewById(R.id.contentView).isShown());
        return error.getText().toString();
    }

    private static List<String> keys(ShopListAdapter adapter) {

        List<String> keys = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            keys.add(adapter.getSectionText(i));
        }
        return keys;
    }

    /** The shown row whose name is the given one. */
    private static View row(RecyclerView list, String name) {
        // Scans only the laid-out rows, so a shop scrolled out of view isn't found; the
        // AssertionError it throws counts as not yet inside await.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView header = list.getChildAt(i).findViewById(R.id.header);
            if (header != null && name.contentEquals(header.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Lets the main looper and the network run until the condition holds. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // At most 200 rounds of 25 ms, about five seconds. Each round drains the main looper first
        // and then checks the condition. An AssertionError from the check counts as not yet, while
        // any other exception ends the wait.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.call()) {
                    return;
                }
            } catch (AssertionError notYet) {
                // the row is not shown yet
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }
}
