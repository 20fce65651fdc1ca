/*
 * Checks the coupon rules against a stub server started once for the class. The repository is
 * reached through the component holder, and requests to the active-offers path are counted to see
 * when the network is actually used. The device goes offline when the shadow ConnectivityManager's
 * active network is set to null. Each test that does this saves the NetworkInfo first and restores
 * it, so later tests on the same application stay online. Login and the wait-for-text helper come
 * from CouponsJobTest, and the activation test must log in before it opens any coupon screen.
 */
package no.dravanor.loyaltyapp.components.coupons;

import static no.dravanor.loyaltyapp.components.coupons.CouponsJobTest.logIn;
import static no.dravanor.loyaltyapp.components.coupons.CouponsJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.ConnectException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.serialization.BooleanDeserializer;
import no.dravanor.loyaltyapp.components.coupons.api.serialization.BooleanSerializer;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesActivity;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsActivity;
import no.dravanor.loyaltyapp.components.coupons.di2.CouponsComponentHolder;
import no.dravanor.loyaltyapp.stubs.StubServer;
import rx.observers.TestSubscriber;

/**
 * Rules the coupon jobs rest on: the activation policy, the service's booleans, the category
 * cache and what a failed or empty load shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsRulesTest {
    /**
     * Shared by every test in the class, and its call log keeps growing across them. Counts are
     * therefore compared with a value taken before the action, never with zero.
     */
    private static StubServer server;

    /**
     * Runs once before the class's tests, so the server and its recorded calls live across all of
     * them.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    /**
     * Fetched from the component holder on each call instead of being held in a field. The cache
     * test's assertSame only holds if successive calls share one category cache.
     */
    private static CouponsRepository repository() {
        return CouponsComponentHolder.getComponent(RuntimeEnvironment.getApplication()).getCouponsApi();
    }

    private static ConnectivityManager network() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Counts every recorded request to the active-offers path since the server started. For
     * example, if 3 were logged before a test and one load follows, it returns 4.
     */
    private static long loads() {
        return server.calls().stream().filter(call -> call.path.equals("/offers/getactive")).count();
    }

    @Test
    public void aCouponWithATokenOpensItsPageAndOneWithoutTakesTheServersDate() throws Exception {
        logIn();
        // Taken before the activation, so the use date assigned to coupon 102 can be checked to be
        // no earlier than this moment.
        long start = System.currentTimeMillis();
        Activity details = Robolectric.buildActivity(CategoryDetailsActivity.class,
                CategoryDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "food", "102")).setup().get();
        ((View) waitFor(details, "20% off lunch at Sushi Bar").getParent()).findViewById(R.id.coupon_activate).performClick();
        Intent page = null;
        // Polls up to 50 times at 100 ms, about five seconds, and stops once an activity start
        // appears. It re-runs waitFor on each round so the screen's pending work gets processed
        // before the next check.
        for (int i = 0; i < 50 && page == null; i++, Thread.sleep(100)) {
            waitFor(details, "20% off lunch at Sushi Bar");
            page = shadowOf(details).getNextStartedActivity();
        }
        // The started intent is handed to a real WebActivateActivity, so the URL it loads can be
        // read from the WebView's shadow.
        ActivityController<WebActivateActivity> activation = Robolectric.buildActivity(WebActivateActivity.class, page).setup();
        WebView web = activation.get().findViewById(no.dravanor.loyaltyapp.components.core.R.id.contentView);
        assertEquals("https://coupons.lorentorg.no/activate/102", shadowOf(web).getLastLoadedUrl());
        // A page handed to the open screen is shown instead of the first.
        activation.newIntent(WebActivateActivity.createIntent(RuntimeEnvironment.getApplication(),
                Uri.parse("https://coupons.lorentorg.no/activate/101")));
        assertEquals("https://coupons.lorentorg.no/activate/101", shadowOf(web).getLastLoadedUrl());
        // After going through the page, coupon 102 reports a use date no earlier than the test's
        // start.
        assertTrue(repository().getCoupon("food", "102").toBlocking().first().useDate().getTime() >= start);

        // Formatting to the day and parsing back gives midnight today. useCoupon must therefore
        // return a date cut to the day: a call at 14:37 must still yield today at 00:00:00.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse(today), repository().useCoupon("food", "101").toBlocking().first());
    }

    @Test
    public void booleansAreReadAndWrittenAsTheServiceSendsThem() {
        // Serializer and deserializer are registered separately for Boolean, and the assertions
        // below need both directions to go through them.
        Gson gson = new GsonBuilder().registerTypeAdapter(Boolean.class, new BooleanSerializer())
                .registerTypeAdapter(Boolean.class, new BooleanDeserializer()).create();
        // True is accepted as the JSON literal, the number 1, the string "1" and the upper-case
        // string "TRUE".
        for (String yes : new String[]{"true", "1", "\"1\"", "\"TRUE\""}) assertTrue(gson.fromJson(yes, Boolean.class));
        // A value that is not recognised as true, such as the string "no", reads as false instead
        // of failing.
        for (String no : new String[]{"false", "0", "\"0\"", "\"no\""}) assertFalse(gson.fromJson(no, Boolean.class));
        // Writing goes the other way: Booleans come out as the bare numbers 1 and 0, not as true
        // and false.
        assertEquals("1", gson.toJson(true));
        assertEquals("0", gson.toJson(false));
    }

    @Test
    public void categoriesAreCachedUntilClearedAndAFailedLoadIsNot() {
        // Saved before going offline so it can be restored at the switch back below.
        NetworkInfo connected = network().getActiveNetworkInfo();
        shadowOf(network()).setActiveNetworkInfo(null);
        long before = loads();
        TestSubscriber<Object> offline = new TestSubscriber<>();
        repository().getCategories().subscribe(offline);
        // Offline, the load fails with ConnectException and sends no request, as the unchanged
        // count shows.
        offline.assertError(ConnectException.class);
        assertEquals(before, loads());

        shadowOf(network()).setActiveNetworkInfo(connected);
        // Two reads after reconnecting return the identical object for one request, so the failed
        // attempt left nothing cached that stops a fresh load.
        assertSame(repository().getCategories().toBlocking().first(), repository().getCategories().toBlocking().first());
        assertEquals(before + 1, loads());
        // After clearCache the next read goes to the server again, which makes a second request
        // since the reconnect.
        repository().clearCache();
        repository().getCategories().toBlocking().first();
        assertEquals(before + 2, loads());
    }

    @Test
    public void offlineAndEmptyListsShowTheCodesMessages() throws Exception {
        NetworkInfo connected = network().getActiveNetworkInfo();
        // With no active network, a freshly built categories screen must show the offline text.
        shadowOf(network()).setActiveNetworkInfo(null);
        waitFor(Robolectric.buildActivity(CouponCategoriesActivity.class).setup().get(),
                "No internet connection. Check your connection and try again.");

        shadowOf(network()).setActiveNetworkInfo(connected);
        // The stub's current response is saved and put back in the finally block. This keeps the
        // real categories for later tests on the shared server, even when the wait fails.
        String held = server.get("/offers/getactive");
        // An empty categories array must lead to the empty-list text rather than an error.
        server.put("/offers/getactive", "{\"categories\":[]}");
        try {
            waitFor(Robolectric.buildActivity(CouponCategoriesActivity.class).setup().get(),
                    "There are no coupons for you right now.");
        } finally {
            server.put("/offers/getactive", held);
        }
    }
}
