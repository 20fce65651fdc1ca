package no.dravanor.loyaltyapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import no.dravanor.loyaltyapp.app.di.AppModule;
import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkHandler;
import no.dravanor.loyaltyapp.components.app_linking.validation.AppLinkValidatorImpl;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDestination;
import no.dravanor.loyaltyapp.components.core.web.AppLinkWebViewClient;
import no.dravanor.loyaltyapp.components.core.web.WebViewFragment;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTrackerBuilder;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsActivity;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.pusher.tracking.PushRegistrar;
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
        NavigationList list = new NavigationList(new SessionProvider() {
            public AuthToken getSession() { return null; }
            public void clearSession() { }
        });
        assertTrue(labels(list).contains("Log in"));
        assertFalse(labels(list).contains("Profile"));
        list.selectLoggedInItem();
        assertEquals(11, labels(list).size());
        assertTrue(labels(list).contains("Profile"));
        assertFalse(labels(list).contains("Log in"));

        list.selectLoggedOutItem();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list.getItems().get(10).prepare(activity);
        assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void appLinksOpenTheirScreenWithExtrasElseTheFallback() {
        Context context = RuntimeEnvironment.getApplication();
        AppModule module = new AppModule();
        AppLinkHandler<Runnable> links = module.provideAppLinkHandler(context, module.provideAppLinkValidator(context));

        links.resolve(Uri.parse("lorentorg://app/prl/con/42")).run();
        Intent consents = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConsentsActivity.class.getName(), consents.getComponent().getClassName());
        assertEquals("42", consents.getStringExtra("consent_id"));
        links.resolve(Uri.parse("lorentorg://app/prl")).run();
        assertEquals(ProfileActivity.class.getName(), next().getComponent().getClassName());
        links.resolve(Uri.parse("lorentorg://app/zzz")).run();
        assertEquals(LauncherActivity.class.getName(), next().getComponent().getClassName());

        AppLinkValidatorImpl validator = new AppLinkValidatorImpl(context);
        assertTrue(validator.isValid(Uri.parse("lorentorg://app/nws")));
        assertFalse(validator.isValid(Uri.parse("https://app/nws")));
        assertFalse(validator.isValid(Uri.parse("lorentorg://web/nws")));
        assertFalse(validator.isValid(Uri.parse("lorentorg://app")));
        assertNull(links.resolve(Uri.parse("https://lorentorg.example/nws")));
    }

    @Test
    public void webPageLinksAndOfflinePage() {
        WebActivity page = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView web = page.findViewById(R.id.contentView);
        WebViewFragment fragment = (WebViewFragment) page.getWebViewController();
        AppModule module = new AppModule();
        AppLinkWebViewClient client = new AppLinkWebViewClient(fragment, page,
                module.provideAppLinkHandler(page, module.provideAppLinkValidator(page)), null);

        assertTrue(client.shouldOverrideUrlLoading(web, "tel:+4712345678"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(page).getNextStartedActivity().getAction());
        assertTrue(client.shouldOverrideUrlLoading(web, "https://lorentorg.example/nws"));
        assertEquals(NewsWebActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(client.shouldOverrideUrlLoading(web, "https://web.example/mall/about"));

        shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        client.onPageFinished(web, "https://web.example/mall/");
        TextView error = page.findViewById(R.id.errorView);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("No internet connection", error.getText().toString());
        assertEquals(View.GONE, web.getVisibility());
    }

    @Test
    public void pushRegistrarSendsItsEvents() throws Exception {
        DmpTracker tracker = DmpTracker.getInstance(RuntimeEnvironment.getApplication(),
                new DmpTrackerBuilder().okHttpClient(new okhttp3.OkHttpClient()).baseUrl(server.baseUrl()));
        PushRegistrar registrar = new PushRegistrar(tracker);

        registrar.registerMember(7, "token-1");
        String sent = waitFor("\"token\":\"token-1\"");
        assertTrue(sent.contains("\"event\":\"register\"") && sent.contains("\"member_id\":7") && sent.contains("\"platform\":\"android\""));
        long posts = server.calls().stream().filter(call -> call.path.equals("/dmp/events")).count();
        registrar.unregister(null);
        registrar.notificationOpenedWithData("token-1", "m-9", "{\"coupon\":\"101\"}");
        sent = waitFor("\"message_id\":\"m-9\"");
        assertTrue(sent.contains("\"event\":\"notification:open\"") && sent.contains("\"push_data\":{\"coupon\":\"101\"}"));
        assertEquals(posts + 1, server.calls().stream().filter(call -> call.path.equals("/dmp/events")).count());
    }

    @Test
    public void versionCheckTellsAnOlderAppToUpdate() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        String served = server.get("/vcs/android");
        server.put("/vcs/android", "{\"minimum_version\": 2}");
        try {
            app.getVcsComponent().check(app);
            for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            assertEquals("A newer version of the app is needed. Please update it.", ShadowToast.getTextOfLatestToast());
        } finally {
            server.put("/vcs/android", served);
        }
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static List<String> labels(NavigationList list) {
        List<String> labels = new ArrayList<>();
        for (NavigationDestination item : list.getItems()) {
            labels.add(item.getNavigationItem().resolveLabel(RuntimeEnvironment.getApplication()));
        }
        return labels;
    }

    private static String waitFor(String text) throws Exception {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String held = server.get("/dmp/events");
            if (held != null && held.contains(text)) {
                return held;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + text + " in " + server.get("/dmp/events"));
    }
}
