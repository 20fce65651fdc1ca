/*
 * Checks the article rules that need no server: how links are routed to the PDF viewer, how an
 * ArticleInfo tells PDFs and names their files, how errors become messages, and how
 * CachedObservable shares one run and starts another after reset.
 */
package no.dravanor.loyaltyapp.components.articles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.GsonBuilder;

import no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty.rro.ArticleRRO;
import no.dravanor.loyaltyapp.components.articles.article.ArticleInfo;
import no.dravanor.loyaltyapp.components.articles.injection2.ArticleComponents;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class ArticlesRulesTest {

    @Test
    public void pdfLinksOpenInTheViewerAndOthersStay() {
        PdfViewerUrlResolver resolver = new PdfViewerUrlResolver();
        // The whole link, query and fragment included, is percent-encoded into the url parameter:
        // a colon becomes %3A, a slash %2F, ? %3F, = %3D, & %26 and # %23.
        assertEquals("https://docs.google.com/viewer?url=http%3A%2F%2Fm.no%2Fmenu.pdf%3Fv%3D2%26lang%3Dno%23page%3D3&embedded=true",
                resolver.resolve("http://m.no/menu.pdf?v=2&lang=no#page=3"));
        assertEquals("http://m.no/sale.html", resolver.resolve("http://m.no/sale.html"));
    }

    @Test
    public void articleInfoTellsPdfsAndNamesTheirFile() {
        // The fragment is ignored, but the test is case-sensitive and on the ending only, so .PDF
        // and .pdfx are not PDFs.
        assertTrue(info("Menu: 2/3", "http://m.no/a.pdf#page=2").isPdf());
        assertFalse(info("Menu", "http://m.no/a.PDF").isPdf());
        assertFalse(info("Menu", "http://m.no/a.pdfx").isPdf());
        // Colon and slash are dropped from the title and the spaces kept: "Menu: 2/3" gives "Menu
        // 23.pdf".
        assertEquals("Menu 23.pdf", info("Menu: 2/3", "http://m.no/a.pdf").getPdfFileName());
    }

    @Test
    public void errorsGetTheNetworkTextOrTheUnknownOne() {
        ErrorMessageResolver mapper = ArticleComponents.getComponent(RuntimeEnvironment.getApplication()).getErrorMapper();
        HttpException notFound = new HttpException(Response.error(404,
                ResponseBody.create(MediaType.parse("application/json"), "{}")));
        // An HTTP error's text carries its status code; any other throwable, here an IOException,
        // gets the generic text.
        assertTrue(mapper.toMessage(notFound).contains("404"));
        assertEquals("Something went wrong. Please try again.", mapper.toMessage(new IOException("broken")));
    }

    @Test
    public void resetEndsTheCachedRunAndStartsANewOne() {
        List<String> runs = new ArrayList<>();
        TestScheduler background = new TestScheduler();
        // The run is scheduled on the TestScheduler, so nothing happens until triggerActions, and
        // runs counts each createObservable call.
        CachedObservable<String> cached = new CachedObservable<String>(background, Schedulers.immediate()) {
            @Override
            protected Observable<String> createObservable() {
                runs.add("run");
                return Observable.just("value " + runs.size());
            }
        };
        TestSubscriber<String> first = new TestSubscriber<>();
        cached.observe().subscribe(first);
        background.triggerActions();
        cached.observe().subscribe(new TestSubscriber<>());
        background.triggerActions();
        // A second subscription after the first run reuses it: createObservable ran once.
        assertEquals(1, runs.size());
        first.assertValue("value 1");

        cached.reset();
        // reset completes the subscribers of the old run rather than leaving them waiting.
        first.assertCompleted();
        TestSubscriber<String> second = new TestSubscriber<>();
        cached.observe().subscribe(second);
        background.triggerActions();
        // The next subscription starts a new run; runs now has two entries, hence value 2.
        second.assertValue("value 2");
    }

    private static ArticleInfo info(String title, String url) {
        // Only @Expose fields of ArticleRRO are filled, and the JSON is built by concatenation, so
        // a title or url with a quote or backslash would break it.
        ArticleRRO article = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(
                "{\"title\":\"" + title + "\",\"url\":\"" + url + "\"}", ArticleRRO.class);
        return new ArticleInfo(article);
    }
}
