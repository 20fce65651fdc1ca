package no.dravanor.loyaltyapp.components.articles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import no.dravanor.loyaltyapp.components.articles.article.FilePreviewActivity;
import no.dravanor.loyaltyapp.components.articles.article.WebDetailsActivity;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity;
import no.dravanor.loyaltyapp.stubs.StubServer;

/**
 * A visitor browses the article categories, reads an article and opens the menu PDF in a viewer
 * app; the PDF is stored in the app's cache on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesJobTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void browsesReadsAndPreviews() throws Exception {
        ArticleCategoriesActivity categories = Robolectric.buildActivity(ArticleCategoriesActivity.class).setup().get();
        View sale = (View) waitFor(categories, "Summer sale in all fashion stores").getParent();
        assertNotNull(find(categories.getWindow().getDecorView(), "Events"));
        assertNull("an event that has ended is left out",
                find(categories.getWindow().getDecorView(), "Christmas market 2019"));
        assertTrue(server.calls().stream().anyMatch(call -> call.path.equals("/mobile/categories")));
        ImageView image = (ImageView) sale.findViewById(R.id.article_image);
        for (int i = 0; i < 50 && image.getDrawable() == null; i++) {
            settle();
        }
        assertNotNull("Picasso shows the article's image", image.getDrawable());

        sale.performClick();
        Intent read = shadowOf(categories).getNextStartedActivity();
        Activity details = Robolectric.buildActivity(WebDetailsActivity.class, read).setup().get();
        WebView page = (WebView) details.findViewById(R.id.loadable);
        assertEquals(server.baseUrl() + "articles/summer-sale.html", shadowOf(page).getLastLoadedUrl());
        assertNotNull(shadowOf(page).getLastAdditionalHttpHeaders().get("X-Api-Key"));
        String pdfLink = server.baseUrl() + "articles/files/restaurant-menu.pdf";
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, pdfLink);
        for (int i = 0; i < 50 && shadowOf(page).getLastLoadedUrl().endsWith(".html"); i++) {
            settle();
        }
        assertEquals("https://docs.google.com/viewer?url=" + pdfLink + "&embedded=true", shadowOf(page).getLastLoadedUrl());

        ((View) waitFor(categories, "Restaurant menu: autumn").getParent()).performClick();
        Intent preview = shadowOf(categories).getNextStartedActivity();
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        ComponentName viewer = new ComponentName("com.example.pdf", "com.example.pdf.View");
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW);
        pdfs.addDataType("application/pdf");
        shadowOf(categories.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(categories.getPackageManager()).addIntentFilterForActivity(viewer, pdfs);
        Activity file = Robolectric.buildActivity(FilePreviewActivity.class, preview).setup().get();
        Intent open = waitForStart(file);
        assertEquals("application/pdf", open.getType());
        File stored = new File(file.getCacheDir(), "articles/Restaurant menu autumn.pdf");
        assertTrue(new String(Files.readAllBytes(stored.toPath()), "UTF-8").startsWith("%PDF"));

        ((ViewPager) categories.findViewById(R.id.article_pager)).setCurrentItem(2);
        waitFor(categories, "There are no articles here yet.");
    }

    @Test
    public void previewErrorsShowTheirMessage() throws Exception {
        Activity missing = Robolectric.buildActivity(FilePreviewActivity.class, FilePreviewActivity.newIntent(
                RuntimeEnvironment.getApplication(), server.baseUrl() + "articles/files/missing.pdf", "missing.pdf", "Missing")).setup().get();
        waitFor(missing, "Something went wrong. Please try again.");

        Robolectric.buildActivity(FilePreviewActivity.class, FilePreviewActivity.newIntent(RuntimeEnvironment.getApplication(),
                server.baseUrl() + "articles/files/restaurant-menu.pdf", "menu.pdf", "Menu")).setup();
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            settle();
        }
        assertEquals("No app on this phone can open this file.", ShadowToast.getTextOfLatestToast());
    }

    private static Intent waitForStart(Activity activity) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            settle();
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            if (started != null) {
                return started.intent;
            }
        }
        throw new AssertionError("no screen started");
    }

    private static TextView waitFor(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            TextView view = find(activity.getWindow().getDecorView(), text);
            if (view != null) {
                return view;
            }
            settle();
        }
        throw new AssertionError("no text " + text);
    }

    /** Lets background calls finish; the clock moves on for Picasso's batched deliveries. */
    private static void settle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
