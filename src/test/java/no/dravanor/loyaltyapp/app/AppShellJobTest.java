package no.dravanor.loyaltyapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationType;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.welcome.WelcomeScreen;
import no.dravanor.loyaltyapp.loren_torg.R;
import no.dravanor.loyaltyapp.stubs.StubServer;

/**
 * The app starts on the home page with the welcome pages on top; the drawer opens the events page;
 * a log-in and a log-out change the drawer and the push registration the tracker sends.
 */
@RunWith(RobolectricTestRunner.class)
public class AppShellJobTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void startShowsHomePageAndDrawerOpensEvents() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertEquals(WelcomeScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        ActivityController<HomePageWebView> home = Robolectric.buildActivity(HomePageWebView.class,
                shadowOf(app).getNextStartedActivity()).setup();
        WebView web = home.get().findViewById(R.id.contentView);
        assertEquals("https://web.example/mall/", shadowOf(web).getLastLoadedUrl());
        assertEquals("[Home, Coupons, Offers, Games, Website, Events, Shops, News, Location alerts, Member card, Log in]",
                titles(home.get()).toString());

        DrawerLayout drawer = home.get().findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        Menu menu = ((NavigationView) home.get().findViewById(R.id.navigation_drawer)).getMenu();
        menu.performIdentifierAction(5, 0);
        drawer.closeDrawer(GravityCompat.START, false);
        Intent events = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(EventsWebActivity.class.getName(), events.getComponent().getClassName());
        web = Robolectric.buildActivity(EventsWebActivity.class, events).setup().get().findViewById(R.id.contentView);
        assertEquals("https://web.example/mall/events/", shadowOf(web).getLastLoadedUrl());

        home.pause().stop().destroy();
        String tracked = waitFor("/dmp/events", "customer_website:open");
        assertTrue(tracked.contains("\"event\":\"app:open\""));
        assertTrue(server.calls().stream().anyMatch(call -> call.path.equals("/vcs/android")));
    }

    @Test
    public void loginAndLogoutSwitchDrawerAndPush() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        AuthToken session = new AuthToken("access", "refresh", AuthenticationType.EMAIL,
                new AuthToken.Member(42, "Kari", null, "kari@example.com", "4791234567"));
        Authenticator.getInstance(app, null).setSession(session);
        app.getAppComponent().getUserSession().onSessionChanged(session);
        assertTrue(titles(app.getAppComponent().getNavigator()).contains("Profile"));
        assertTrue(waitFor("/dmp/events", "\"member_id\":42").contains("\"event\":\"register\""));

        app.getIdentityComponent().getPostLogoutOperation().logout();
        assertNull(app.getAppComponent().getLoginManager().getSession());
        assertTrue(titles(app.getAppComponent().getNavigator()).contains("Log in"));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        waitFor("/dmp/events", "\"event\":\"unregister\"");
    }

    private static List<String> titles(HomePageWebView activity) {
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation_drawer)).getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        return titles;
    }

    private static List<String> titles(NavigationList list) {
        List<String> titles = new ArrayList<>();
        list.getItems().forEach(item -> titles.add(item.getNavigationItem().resolveLabel(RuntimeEnvironment.getApplication())));
        return titles;
    }

    private static String waitFor(String path, String text) throws Exception {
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
