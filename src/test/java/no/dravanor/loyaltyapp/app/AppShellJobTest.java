/*
 * Drives the app shell end to end under Robolectric against a StubServer started once for the
 * class and shared by every test. Activities are built directly, and next() pops one intent the
 * application was asked to start per call, so a test checks or throws them away in turn.
 * Background work such as DMP event posts is awaited with waitFor, which idles the main looper and
 * polls what the stub server holds at a path.
 */
package no.dravanor.loyaltyapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import no.dravanor.loyaltyapp.components.identity.IdentityTestSupport;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationType;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsActivity;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.vcs.VcsInitializer;
import no.dravanor.loyaltyapp.components.welcome.WelcomeScreen;
import no.dravanor.loyaltyapp.loren_torg.R;
import no.dravanor.loyaltyapp.stubs.StubServer;

/**
 * The app shell's jobs from the start: welcome pages, DMP events, drawer, web pages, log in and
 * out, app links, version check.
 */
@RunWith(RobolectricTestRunner.class)
public class AppShellJobTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void startShowsThreeWelcomePagesOverTheHomePage() {
        // The launcher starts both WelcomeScreen, returned first here, and the home page, returned
        // next.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent welcome = next();
        assertEquals(WelcomeScreen.class.getName(), welcome.getComponent().getClassName());
        assertEquals(HomePageWebView.class.getName(), next().getComponent().getClassName());

        // The screen is built from the very intent the launcher sent.
        WelcomeScreen screen = Robolectric.buildActivity(WelcomeScreen.class, welcome).setup().get();
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.welcome_pager)).getAdapter().getCount());
        Button button = screen.findViewById(R.id.welcome_next);
        // Two clicks move from page 0 to page 2, the last of three, which turns the button to the
        // done text; the third click finishes the screen.
        button.performClick();
        button.performClick();
        assertEquals("Get started", button.getText().toString());
        button.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void startSendsAppAndWebsiteOpensWithTheDevice() throws Exception {
        // Resets what the stub holds at /dmp/events, so waitFor below cannot match an event posted
        // by an earlier test.
        server.put("/dmp/events", "{}");
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Drops the welcome intent; the one after it is the home page.
        next();
        // The home page is taken through its whole lifecycle before the events are read, and the
        // returned body must hold the app open with the device's OS version as well as the website
        // open.
        Robolectric.buildActivity(HomePageWebView.class, next()).setup().pause().stop().destroy();
        String sent = waitFor("/dmp/events", "customer_website:open");
        assertTrue(sent.contains("\"event\":\"app:open\"") && sent.contains("\"os_version\""));
    }

    @Test
    public void drawerShowsLoggedOutItemsAndOpensEvents() {
        ActivityController<HomePageWebView> home = Robolectric.buildActivity(HomePageWebView.class).setup();
        // The home page loads the mall site's root into the content WebView.
        assertEquals("https://web.example/mall/", shadowOf((WebView) home.get().findViewById(R.id.contentView)).getLastLoadedUrl());
        Menu menu = ((NavigationView) home.get().findViewById(R.id.navigation_drawer)).getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        assertEquals("[Home, Coupons, Offers, Games, Website, Events, Shops, News, Location alerts, Member card, Log in]",
                titles.toString());

        DrawerLayout drawer = home.get().findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // Item id 5 is the one the test expects to open the Events page; the drawer is open for
        // the pick and closed after it, both without animation.
        menu.performIdentifierAction(5, 0);
        drawer.closeDrawer(GravityCompat.START, false);
        // The events screen is started from the home activity, so its intent is read from that
        // activity's shadow, not the application's.
        Intent events = shadowOf(home.get()).getNextStartedActivity();
        WebView web = Robolectric.buildActivity(EventsWebActivity.class, events).setup().get().findViewById(R.id.contentView);
        assertEquals("https://web.example/mall/events/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void memberPageLoadsWithRefreshedTokenHeaders() throws Exception {
        // Logs member 4791234567 in through the stub server and keeps the token issued then.
        AuthToken before = IdentityTestSupport.logIn(server, "4791234567");
        WebView web = Robolectric.buildActivity(NewsWebActivity.class).setup().get().findViewById(R.id.contentView);
        // The page loads only after background work, so the test polls until a URL has been
        // loaded.
        IdentityTestSupport.until("the page", () -> shadowOf(web).getLastLoadedUrl() != null);

        assertEquals("https://web.example/mall/news/", shadowOf(web).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
        assertEquals("4791234567", headers.get("msisdn"));
        // The Authorization header must carry the session's current access token, not the one from
        // log-in, so the page waited for a refreshed token.
        assertNotEquals("Bearer " + before.getAccessToken(), headers.get("Authorization"));
        assertEquals("Bearer " + app().getAppComponent().getLoginManager().getSession().getAccessToken(), headers.get("Authorization"));
    }

    @Test
    public void loginAndLogoutSwitchDrawerAndPush() throws Exception {
        server.put("/dmp/events", "{}");
        // A hand-built e-mail session for member 42; handing it to the post-authentication
        // operation plays a completed log-in without the server.
        AuthToken session = new AuthToken("access", "refresh", AuthenticationType.EMAIL,
                new AuthToken.Member(42, "Kari", null, "kari@example.com", "4791234567"));
        app().getIdentityComponent().getPostAuthenticationOperation().onSessionChanged(session);
        assertTrue(titles().contains("Profile"));
        // The register event is awaited by member id 42 and then checked for its event name.
        assertTrue(waitFor("/dmp/events", "\"member_id\":42").contains("\"event\":\"register\""));

        // Logging out must put Log in back in the drawer, start LoginActivity and post both an
        // unregister and a member logout event.
        app().getIdentityComponent().getPostLogoutOperation().logout();
        assertTrue(titles().contains("Log in"));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        waitFor("/dmp/events", "\"event\":\"unregister\"");
        waitFor("/dmp/events", "\"event\":\"member:logout\"");
    }

    @Test
    public void appLinkOpensItsScreenWithItsExtrasElseTheStart() {
        Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("lorentorg://app/prl/con/42"))).setup();
        // The path prl/con/42 opens ConsentsActivity with its last segment as the consent_id
        // extra, kept as the string 42.
        Intent consents = next();
        assertEquals(ConsentsActivity.class.getName(), consents.getComponent().getClassName());
        assertEquals("42", consents.getStringExtra("consent_id"));

        // Drops the next started intent so that the check below sees the second launch's.
        next();
        Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("lorentorg://app/zzz"))).setup();
        // An app link with no known screen leads back to LauncherActivity.
        assertEquals(LauncherActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void startTellsAnOlderAppToUpdate() throws Exception {
        // The served version answer is saved and put back in finally, since the stub server is
        // shared by every test of the class.
        String served = server.get("/vcs/android");
        // The test expects the running app to count as older than a minimum of 2, so the check
        // asks for an update as a toast; the toast comes from background work, hence the poll.
        server.put("/vcs/android", "{\"minimum_version\": 2}");
        try {
            VcsInitializer.initialize(app());
            IdentityTestSupport.until("a toast", () -> ShadowToast.getLatestToast() != null);
            assertEquals("A newer version of the app is needed. Please update it.", ShadowToast.getTextOfLatestToast());
        } finally {
            server.put("/vcs/android", served);
        }
    }

    private static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /**
     * Returns null once no started intent is left.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Reads the labels of the drawer's current items from the app-wide navigator, resolved against
     * the application.
     */
    private static List<String> titles() {
        List<String> titles = new ArrayList<>();
        app().getAppComponent().getNavigator().getItems()
                .forEach(item -> titles.add(item.getNavigationItem().resolveLabel(app())));
        return titles;
    }

    /**
     * Idles the main looper so posted callbacks run, then checks the body held at path; 50 tries
     * 100 ms apart give up after about 5 seconds with the last body in the error. Package-private
     * so AppShellRulesTest can reuse it.
     */
    static String waitFor(String path, String text) throws Exception {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String held = server.get(path);
            if (held != null && held.contains(text)) {
                return held;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + text + " at " + path + ": " + server.get(path));
    }
}
