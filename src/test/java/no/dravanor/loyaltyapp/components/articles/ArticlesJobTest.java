/*
 * Drives the article screens against a local stub server: each test builds an activity with
 * Robolectric, then polls until the text it expects appears, because fetches run off the main
 * looper and the looper moves only when the test idles it. waitFor, waitForStart and settle share
 * one pattern of up to 50 rounds of a real sleep plus a looper advance, and find walks the view
 * tree for a shown TextView. Robolectric does not launch a screen that another one starts, so a
 * test takes the recorded intent and builds the next activity from it.
 */
package no.dravanor.loyaltyapp.components.articles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.net.URI;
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
 * app. The screens get their graph from the App's articles config; the stub server answers the
 * category call only with the API key that config gives.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesJobTest {
    /**
     * Started once for the class and shared by every test, so a test that changes a response must
     * put it back.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void browsesTheCategories() throws Exception {
        Activity categories = openCategories(new Intent());
        waitFor(categories, "Events");
        assertNotNull(find(categories.getWindow().getDecorView(), "Offers"));
        assertTrue(server.calls().stream().anyMatch(call -> call.path.equals("/mobile/categories")));
    }

    @Test
    public void listsTheArticlesOfACategory() throws Exception {
        Activity categories = openCategories(new Intent());
        View sale = (View) waitFor(categories, "Summer sale in all fashion stores").getParent();
        // Checked only after the sale is shown, so the list has loaded and a missing event is not
        // just a list still on its way.
        assertNull("an event that has ended is left out",
                find(categories.getWindow().getDecorView(), "Christmas market 2019"));
        ImageView image = (ImageView) sale.findViewById(R.id.article_image);
        // Images arrive from Picasso asynchronously, so the test settles up to 50 times, about
        // five seconds, until the drawable is set.
        for (int i = 0; i < 50 && image.getDrawable() == null; i++) {
            settle();
        }
        assertNotNull("Picasso shows the article's image", image.getDrawable());

        ((View) find(categories.getWindow().getDecorView(), "Offers").getParent()).performClick();
        // Tapping the Offers category row switches the list to the empty-category text.
        waitFor(categories, "There are no articles here yet.");
    }

    @Test
    public void readsAnArticle() throws Exception {
        Activity categories = openCategories(new Intent());
        ((View) waitFor(categories, "Summer sale in all fashion stores").getParent()).performClick();
        // The row tap only records an intent; building WebDetailsActivity from it is what opens
        // the details screen here.
        Activity details = Robolectric.buildActivity(WebDetailsActivity.class,
                shadowOf(categories).getNextStartedActivity()).setup().get();
        WebView page = (WebView) details.findViewById(R.id.loadable);
        assertEquals(server.baseUrl() + "articles/summer-sale.html", shadowOf(page).getLastLoadedUrl());
        assertNotNull(shadowOf(page).getLastAdditionalHttpHeaders().get("X-Api-Key"));
    }

    @Test
    public void previewsAFile() throws Exception {
        Activity categories = openCategories(new Intent());
        ((View) waitFor(categories, "Restaurant menu: autumn").getParent()).performClick();
        Intent preview = shadowOf(categories).getNextStartedActivity();
        // The viewer is installed before the preview screen is built, since with no activity for
        // PDFs the screen ends in a toast instead, as previewErrorsShowTheirMessage checks.
        installPdfViewer();
        Activity file = Robolectric.buildActivity(FilePreviewActivity.class, preview).setup().get();
        // The preview stores the file first and then starts the viewer for a result, so the
        // started intent has to be polled for.
        Intent open = waitForStart(file);
        assertEquals("application/pdf", open.getType());
        assertEquals(file.getPackageName(), open.getData().getAuthority());
        // The file name comes from the title: "Restaurant menu: autumn" loses its colon and gets
        // .pdf, the rule getPdfFileName shows in ArticlesRulesTest.
        File stored = new File(file.getCacheDir(), "articles/Restaurant menu autumn.pdf");
        assertTrue(new String(Files.readAllBytes(stored.toPath()), "UTF-8").startsWith("%PDF"));
    }

    @Test
    public void aParentCategoryShowsOnlyTheAskedOneAndAFailedFetchItsMessage() throws Exception {
        // With both ids in the extras only the asked category is listed, so Offers is absent.
        Activity events = openCategories(new Intent().putExtra("categoryId", "events").putExtra("parentCategoryId", "news"));
        waitFor(events, "Kids' Saturday with face painting");
        assertNull(find(events.getWindow().getDecorView(), "Offers"));

        String held = server.get("/mobile/categories");
        // "{" is cut-off JSON, so parsing the categories fails; the finally restores the held body
        // for the other tests on the shared server.
        server.put("/mobile/categories", "{");
        try {
            waitFor(openCategories(new Intent()), "Something went wrong. Please try again.");
        } finally {
            server.put("/mobile/categories", held);
        }
    }

    @Test
    public void articleLinksOpenTheScreenTheyNameOrTheirPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity details = Robolectric.buildActivity(WebDetailsActivity.class, WebDetailsActivity.newIntent(app,
                URI.create(server.baseUrl() + "articles/summer-sale.html"), "Summer sale")).setup().get();
        WebView page = (WebView) details.findViewById(R.id.loadable);

        // Calling the WebViewClient directly acts as a tap on a link in the page; the .link file
        // names a screen, and its start is recorded on the application rather than on the details
        // activity, so the loop polls the application.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, server.baseUrl() + "articles/sale-coupons.link");
        Intent named = null;
        for (int i = 0; i < 50 && named == null; i++) {
            settle();
            named = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesActivity",
                named.getComponent().getClassName());

        String pdfLink = server.baseUrl() + "articles/files/restaurant-menu.pdf";
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, pdfLink);
        // Rewriting the PDF link is not immediate, so the loop waits as long as the last loaded
        // page is still the article's .html.
        for (int i = 0; i < 50 && shadowOf(page).getLastLoadedUrl().endsWith(".html"); i++) {
            settle();
        }
        assertEquals("https://docs.google.com/viewer?url=" + Uri.encode(pdfLink) + "&embedded=true", shadowOf(page).getLastLoadedUrl());
        // The viewer's URL is loaded with an empty header map, so the API key is not sent with it.
        assertTrue("no headers to the viewer's host", shadowOf(page).getLastAdditionalHttpHeaders().isEmpty());

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://web.example/mall/news/");
        assertEquals("https://web.example/mall/news/", shadowOf(page).getLastLoadedUrl());
        assertTrue("no headers off the article host", shadowOf(page).getLastAdditionalHttpHeaders().isEmpty());
    }

    @Test
    public void previewErrorsShowTheirMessage() throws Exception {
        Activity missing = Robolectric.buildActivity(FilePreviewActivity.class, FilePreviewActivity.newIntent(
                RuntimeEnvironment.getApplication(), server.baseUrl() + "articles/files/missing.pdf", "missing.pdf", "Missing")).setup().get();
        waitFor(missing, "Something went wrong. Please try again.");

        // The extension now maps to a type but no viewer is installed, so opening the file ends in
        // a toast.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        Robolectric.buildActivity(FilePreviewActivity.class, FilePreviewActivity.newIntent(RuntimeEnvironment.getApplication(),
                server.baseUrl() + "articles/files/restaurant-menu.pdf", "menu.pdf", "Menu")).setup();
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            settle();
        }
        assertEquals("No app on this phone can open this file.", ShadowToast.getTextOfLatestToast());
    }

    private static Activity openCategories(Intent extras) {
        return Robolectric.buildActivity(ArticleCategoriesActivity.class, extras).setup().get();
    }

    /**
     * Maps the pdf extension to application/pdf and registers a fake activity whose filter accepts
     * VIEW of that type, so the package manager resolves the preview's intent to it.
     */
    private static void installPdfViewer() throws Exception {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        ComponentName viewer = new ComponentName("com.example.pdf", "com.example.pdf.View");
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW);
        pdfs.addDataType("application/pdf");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, pdfs);
    }

    /**
     * Settles before each look, up to 50 rounds, and fails the test if the activity has started
     * nothing for a result by then.
     */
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

    /**
     * Looks before settling, so text already shown returns at once; after 50 misses, about five
     * seconds of real time, the test fails.
     */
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
        // The real sleep gives work outside the looper time to answer; idleFor then moves the
        // paused main-looper clock 100 ms and runs what came due, including delayed messages a
        // plain idle would leave waiting.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Depth-first in child order, returning the first match; isShown makes hidden views and views
     * under hidden parents count as absent, and contentEquals also matches styled text.
     */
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
