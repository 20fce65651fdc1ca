/*
 * Checks the app shell's rules one by one under Robolectric: which drawer items the login mask
 * shows, which links count as app links, and how web pages hand phone and mail links to other apps
 * and keep JavaScript after recreation. It also checks how a page loads and switches between
 * content and offline views when the token refresh fails, and which DMP events the push registrar
 * posts. A StubServer is started once for the class and shared by its tests.
 */
package no.dravanor.loyaltyapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import no.dravanor.loyaltyapp.components.app_linking.validation.AppLinkValidatorImpl;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDestination;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.IdentityTestSupport;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationType;
import no.dravanor.loyaltyapp.components.pusher.PushService;
import no.dravanor.loyaltyapp.components.welcome.WelcomeScreen;
import no.dravanor.loyaltyapp.loren_torg.R;
import no.dravanor.loyaltyapp.stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppShellRulesTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void drawerShowsLoginOrProfileByMaskAndLoginAsksForAResult() {
        // The navigator is app-wide; a fresh run starts logged out, so Log in shows and Profile
        // does not.
        NavigationList list = app().getAppComponent().getNavigator();
        assertTrue(labels(list).contains("Log in"));
        assertFalse(labels(list).contains("Profile"));
        // Logged in, the list holds 11 labels with Profile in place of Log in.
        list.selectLoggedInItem();
        assertEquals(11, labels(list).size());
        assertTrue(labels(list).contains("Profile"));
        assertFalse(labels(list).contains("Log in"));

        // Switching back makes index 10, the last of the 11 items, the login item, which prepare()
        // starts for a result with request code 1.
        list.selectLoggedOutItem();
        HomePageWebView home = Robolectric.buildActivity(HomePageWebView.class).setup().get();
        list.getItems().get(10).prepare(home);
        assertEquals(1, shadowOf(home).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void onlyTheAppsOwnLinksAreAppLinks() {
        // A valid app link needs the lorentorg scheme, the host app and a path: the https scheme,
        // the host web and an empty path are each rejected.
        AppLinkValidatorImpl validator = new AppLinkValidatorImpl(app());
        assertTrue(validator.isValid(Uri.parse("lorentorg://app/nws")));
        assertFalse(validator.isValid(Uri.parse("https://app/nws")));
        assertFalse(validator.isValid(Uri.parse("lorentorg://web/nws")));
        assertFalse(validator.isValid(Uri.parse("lorentorg://app")));

        // An https link is handed to the deep-link handler, which the test expects to start
        // WelcomeScreen on this first run.
        app().getAppLinkingComponent().handleDeepLink(new Intent(Intent.ACTION_VIEW, Uri.parse("https://lorentorg.example/nws")));
        assertEquals(WelcomeScreen.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void webPageHandsPhoneAndMailLinksToOtherApps() {
        WebActivity page = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView web = page.findViewById(R.id.contentView);
        // Reads the client the activity set on its WebView, so its link rules are called directly
        // as the page would call them.
        WebViewClient client = shadowOf(web).getWebViewClient();

        // A true result means the client handled the link itself: tel opens the dialer and mailto
        // opens another app through ACTION_VIEW; false lets the WebView load an ordinary https
        // page.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:+4712345678"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(page).getNextStartedActivity().getAction());
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:post@example.com"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
        assertFalse(client.shouldOverrideUrlLoading(web, "https://web.example/mall/about"));

        // recreate() plays a rotation, and the new activity's WebView must still have JavaScript
        // turned on.
        WebActivity turned = Robolectric.buildActivity(WebActivity.class).setup().recreate().get();
        assertTrue("pages keep JavaScript after a turn", ((WebView) turned.findViewById(R.id.contentView)).getSettings().getJavaScriptEnabled());
    }

    @Test
    public void webPageLoadsWithoutHeadersOnAFailedRefreshAndShowsContentOrOffline() throws Exception {
        // A session whose refresh token the stub server does not know, so the refresh fails and
        // the page loads with no extra headers.
        Authenticator.getInstance(app(), null).setSession(new AuthToken("old", "unknown", AuthenticationType.EMAIL,
                new AuthToken.Member(42, "Kari", null, "kari@example.com", "4791234567")));
        WebActivity page = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView web = page.findViewById(R.id.contentView);
        View loading = page.findViewById(R.id.loadingView);
        IdentityTestSupport.until("the page", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastAdditionalHttpHeaders().isEmpty());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // With a network, a finished page shows the WebView and hides the loading view.
        client.onPageFinished(web, "https://web.example/");
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());

        // Without an active network, the same callback shows the offline text in the error view
        // and hides the WebView.
        shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        client.onPageFinished(web, "https://web.example/");
        TextView error = page.findViewById(R.id.errorView);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("No internet connection", error.getText().toString());
        assertEquals(View.GONE, web.getVisibility());
    }

    @Test
    public void pushRegistrarSendsItsEvents() throws Exception {
        PushService registrar = app().getPusherComponent().getPushService();
        // Registering member 7 with token-1 must post a register event that names the android
        // platform.
        registrar.registerMember(7, "token-1");
        String sent = AppShellJobTest.waitFor("/dmp/events", "\"token\":\"token-1\"");
        assertTrue(sent.contains("\"event\":\"register\"") && sent.contains("\"member_id\":7") && sent.contains("\"platform\":\"android\""));
        // Counts the event posts so far; of unregister(null) and the notification open that
        // follow, only the open may add a post.
        long posts = server.calls().stream().filter(call -> call.path.equals("/dmp/events")).count();
        registrar.unregister(null);
        registrar.notificationOpenedWithData("token-1", "m-9", "{\"coupon\":\"101\"}");
        sent = AppShellJobTest.waitFor("/dmp/events", "\"message_id\":\"m-9\"");
        assertTrue(sent.contains("\"event\":\"notification:open\"") && sent.contains("\"push_data\":{\"coupon\":\"101\"}"));
        // One post more than before, so unregister(null) posted nothing.
        assertEquals(posts + 1, server.calls().stream().filter(call -> call.path.equals("/dmp/events")).count());
    }

    private static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Resolves each item's label against the application, in list order.
     */
    private static List<String> labels(NavigationList list) {
        List<String> labels = new ArrayList<>();
        for (NavigationDestination item : list.getItems()) {
            labels.add(item.getNavigationItem().resolveLabel(app()));
        }
        return labels;
    }
}
