/*
 * Drives the coupon screens against a local stub server, as a guest and as a member. Tests build
 * each activity with Robolectric and take the next one from the intent the previous one started;
 * waitFor idles the main looper and sleeps between looks so fetches can finish. The session sits
 * in the Authenticator singleton: logIn sets it directly, while the last test goes through
 * LoginActivity with the code the server sent.
 */
package no.dravanor.loyaltyapp.components.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.sent;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.type;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.until;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.untilSent;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import no.dravanor.loyaltyapp.app.HomePageWebView;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesActivity;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsActivity;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.IdentityComponent;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationType;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.stubs.StubServer;

/**
 * The drawer opens the coupon categories; a member opens a coupon of a category and activates it,
 * and the server keeps the use.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsJobTest {
    /**
     * Started once and shared by all tests, so state the server records, such as a coupon use,
     * stays for the later tests.
     */
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void drawerOpensTheCategoriesAndAGuestIsSentToLogIn() throws Exception {
        HomePageWebView home = Robolectric.buildActivity(HomePageWebView.class).setup().get();
        DrawerLayout drawer = home.findViewById(no.dravanor.loyaltyapp.loren_torg.R.id.drawer_layout);
        // Opened and later closed without animation, so no frames have to run before the menu is
        // used.
        drawer.openDrawer(GravityCompat.START, false);
        Menu menu = ((NavigationView) home.findViewById(no.dravanor.loyaltyapp.loren_torg.R.id.navigation_drawer)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // performIdentifierAction runs the menu's selection handling as a tap on the Coupons
            // item would.
            if ("Coupons".contentEquals(menu.getItem(i).getTitle())) menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
        }
        drawer.closeDrawer(GravityCompat.START, false);
        // The drawer recorded the start on the home screen; the categories screen is built from
        // that intent.
        Activity categories = Robolectric.buildActivity(CouponCategoriesActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        View jeans = (View) waitFor(categories, "15% off all jeans").getParent();
        // The jeans coupon shows its used mark as the server's data gives it.
        assertEquals(View.VISIBLE, jeans.findViewById(R.id.coupon_used).getVisibility());
        waitFor(categories, "Food and drink");
        assertNull(find(categories.getWindow().getDecorView(), "Winter jackets half price"));
        ((View) waitFor(categories, "Free coffee with any pastry").getParent()).performClick();
        // A guest tapping a coupon is sent to LoginActivity instead of the details.
        assertEquals(LoginActivity.class.getName(), shadowOf(categories).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void memberOpensTheTappedCouponOfItsCategory() throws Exception {
        // The session is set before the list is built, so the list is fetched as this member.
        logIn();
        Activity categories = Robolectric.buildActivity(CouponCategoriesActivity.class).setup().get();
        ((View) waitFor(categories, "20% off lunch at Sushi Bar").getParent()).performClick();
        Intent opened = shadowOf(categories).getNextStartedActivity();
        CategoryDetailsActivity details = Robolectric.buildActivity(CategoryDetailsActivity.class, opened).setup().get();

        waitFor(details, "Valid for one lunch menu, Monday to Friday.");
        assertEquals("Food and drink", details.getTitle().toString());
        // The pager opens at index 1, on the tapped coupon rather than on the first of its
        // category.
        assertEquals(1, ((android.support.v4.view.ViewPager) details.findViewById(R.id.coupon_details_pager)).getCurrentItem());
    }

    @Test
    public void memberActivatesACouponAndItStaysUsed() throws Exception {
        logIn();
        Activity categories = Robolectric.buildActivity(CouponCategoriesActivity.class).setup().get();
        waitFor(categories, "Free coffee with any pastry");
        // Opens category food on offer 101 directly, not through a tap.
        Intent intent = CategoryDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "food", "101");
        Activity details = Robolectric.buildActivity(CategoryDetailsActivity.class, intent).setup().get();
        ((View) waitFor(details, "Free coffee with any pastry").getParent()).findViewById(R.id.coupon_activate).performClick();

        waitFor(details, "Show this at the till: valid for 30 s");
        // The used label carries today's date in dd.MM.yyyy form.
        String usedOn = "Used on " + new SimpleDateFormat("dd.MM.yyyy").format(new Date());
        // The countdown's interval reckons with the wall clock, which stands still here, so each
        // tick comes a second later than the one before: idle until it has run out.
        for (int i = 0; i < 600 && find(details.getWindow().getDecorView(), usedOn) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        waitFor(details, usedOn);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // (?s) lets the dot span lines, and [^}]* keeps offerId and used_date within one JSON
        // object, so the use is recorded on offer 101 with today in yyyy-MM-dd form.
        assertTrue(server.get("/offers/getactive").matches("(?s).*\"offerId\":\"101\"[^}]*\"used_date\":\"" + today + "\".*"));

        // Reopened from the same intent, the page shows the use and hides the activate button.
        Activity again = Robolectric.buildActivity(CategoryDetailsActivity.class, intent).setup().get();
        View page = (View) waitFor(again, usedOn).getParent();
        assertEquals(View.GONE, page.findViewById(R.id.coupon_activate).getVisibility());

        // The list, still open under the coupon, shows the use and opens the next coupon.
        assertEquals(View.VISIBLE, ((View) waitFor(categories, "Free coffee with any pastry").getParent()).findViewById(R.id.coupon_used).getVisibility());
        ((View) waitFor(categories, "20% off lunch at Sushi Bar").getParent()).performClick();
        waitFor(Robolectric.buildActivity(CategoryDetailsActivity.class, shadowOf(categories).getNextStartedActivity()).setup().get(),
                "Valid for one lunch menu, Monday to Friday.");
    }

    @Test
    public void theListIsFetchedForTheSessionAfterALogInAndALogout() throws Exception {
        waitFor(Robolectric.buildActivity(CouponCategoriesActivity.class).setup().get(), "Free coffee with any pastry");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Snapshot of the messages sent to the number, so untilSent waits for a new one and not an
        // old code.
        String before = server.get("/demo/sent/4791234567");
        // The number is typed without 47 in front; the server gets it as 4791234567.
        type(login, no.dravanor.loyaltyapp.components.identity.R.id.msisdn, "91234567");
        login.findViewById(no.dravanor.loyaltyapp.components.identity.R.id.primary).performClick();
        untilSent(server, "4791234567", before);
        // The code is read from what the stub server sent to the number.
        type(login, no.dravanor.loyaltyapp.components.identity.R.id.code, sent(server, "4791234567", "code"));
        login.findViewById(no.dravanor.loyaltyapp.components.identity.R.id.primary).performClick();
        until("the login to end", login::isFinishing);
        waitFor(Robolectric.buildActivity(CouponCategoriesActivity.class).setup().get(), "Free coffee with any pastry");
        // The list fetched after the login carries the person_id 1001 the server has for that
        // number.
        assertTrue(lastListCall().contains("\"person_id\":1001"));

        ((IdentityComponent) RuntimeEnvironment.getApplication()).getIdentityComponent().getPostLogoutOperation().execute();
        waitFor(Robolectric.buildActivity(CouponCategoriesActivity.class).setup().get(), "Free coffee with any pastry");
        // After the logout step the list is fetched with person_id 0, as for a guest.
        assertTrue(lastListCall().contains("\"person_id\":0"));
    }

    /**
     * Keeps only the active-offer calls and returns the body of the last; with none it throws
     * IndexOutOfBoundsException.
     */
    private static String lastListCall() {
        List<StubServer.Call> calls = server.calls();
        calls.removeIf(call -> !call.path.equals("/offers/getactive"));
        return calls.get(calls.size() - 1).body;
    }

    /**
     * Sets the session straight on the Authenticator, with no call to the server.
     */
    static void logIn() {
        Authenticator.getInstance(RuntimeEnvironment.getApplication(), null).setSession(new AuthToken("access", "refresh",
                AuthenticationType.EMAIL, new AuthToken.Member(42, "Kari", null, "kari@example.com", "4791234567")));
    }

    /**
     * Unlike the articles helper it only runs messages already due and never moves the looper
     * clock, which is why the countdown loop uses idleFor; up to 50 looks with 100 ms sleeps
     * between, about five seconds.
     */
    static TextView waitFor(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TextView view = find(activity.getWindow().getDecorView(), text);
            if (view != null) return view;
            Thread.sleep(100);
        }
        throw new AssertionError("no text " + text);
    }

    /**
     * Depth-first, returning the first shown TextView in child order whose text equals the given
     * one.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
