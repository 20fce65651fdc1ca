package no.dravanor.loyaltyapp.components.articles;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collections;
import java.util.Map;

import no.dravanor.loyaltyapp.components.articles.article.RemoteIntentLoader;
import no.dravanor.loyaltyapp.components.core.web.MobileEventListener;

/**
 * Web view client of the article pages. A link with mobile_event_type goes to the listener. A link
 * on the article host is first asked for the screen it stands for (RemoteIntentLoader), which is
 * then opened; other links, and host links without one, are resolved and loaded in the fragment,
 * with the headers only where the filter allows the resolved link.
 */
public class ArticleWebViewClient extends WebViewClient {

    private final CustomWebViewFragment fragment;
    private final Context context;
    private final RemoteIntentLoader intentLoader;
    private final MobileEventListener listener;
    private UrlResolver urlResolver;
    private Map<String, String> headers = Collections.emptyMap();
    private HeaderFilter headerFilter = url -> false;

    public ArticleWebViewClient(CustomWebViewFragment fragment, Context context,
                                RemoteIntentLoader intentLoader, MobileEventListener listener) {
        this.fragment = fragment;
        this.context = context;
        this.intentLoader = intentLoader;
        this.listener = listener;
    }

    public void setUrlResolver(UrlResolver urlResolver) {
        this.urlResolver = urlResolver;
    }

    public void setHeaders(Map<String, String> headers, HeaderFilter headerFilter) {
        this.headers = headers;
        this.headerFilter = headerFilter;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        if (url.contains("mobile_event_type")) {
            Uri uri = Uri.parse(url);
            listener.onMobileEvent(uri.getQueryParameter("mobile_event_type"),
                    Integer.parseInt(uri.getQueryParameter("article_id")), uri.getQueryParameter("slug"));
            return true;
        }
        if (!headerFilter.accepts(url)) {
            load(url);
            return true;
        }
        intentLoader.load(url, headers, new RemoteIntentLoader.Callback() {
            @Override
            public void onSuccess(Intent intent) {
                // The context is the application's, so the screen starts in a new task.
                view.post(() -> context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
            }

            @Override
            public void onError() {
                view.post(() -> load(url));
            }
        });
        return true;
    }

    private void load(String url) {
        String resolved = urlResolver.resolve(url);
        fragment.loadUrl(Uri.parse(resolved), headerFilter.accepts(resolved) ? headers : Collections.<String, String>emptyMap());
    }

    /** Rewrites a link before it is loaded (PdfViewerUrlResolver). */
    public interface UrlResolver {
        String resolve(String url);
    }

    /** Tells whether a link may get the article headers. */
    public interface HeaderFilter {
        boolean accepts(String url);
    }
}
