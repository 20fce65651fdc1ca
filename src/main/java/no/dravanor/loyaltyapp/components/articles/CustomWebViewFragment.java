/*
 * A fragment that hosts a WebView with JavaScript enabled. It stores the client and the page to
 * load so that calls made before onCreateView are replayed once the view exists.
 */
package no.dravanor.loyaltyapp.components.articles;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Map;

/**
 * The web view of an article page. A client or page given before the view exists is applied when
 * it is created.
 */
public class CustomWebViewFragment extends Fragment {

    private WebView webView;
    private ArticleWebViewClient client;
    private Uri uri;
    private Map<String, String> headers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getContext());
        // Pages shown here may run scripts, because JavaScript is switched on for every view this
        // fragment creates.
        webView.getSettings().setJavaScriptEnabled(true);
        if (client != null) {
            webView.setWebViewClient(client);
        }
        if (uri != null) {
            // This replays the last loadUrl call with its headers, including after the view is
            // recreated.
            webView.loadUrl(uri.toString(), headers);
        }
        return webView;
    }

    public void setWebViewClient(ArticleWebViewClient client) {
        // The client is kept in the field so that a view created later also gets it.
        this.client = client;
        if (webView != null) {
            webView.setWebViewClient(client);
        }
    }

    public void loadUrl(Uri uri, Map<String, String> headers) {
        this.uri = uri;
        this.headers = headers;
        if (webView != null) {
            webView.loadUrl(uri.toString(), headers);
        }
    }

    /**
     * Returns false until the view exists, so callers can check this before calling goBack.
     */
    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }
}
