/*
 * View-state and loading operations of a web screen. WebViewFragment implements them, and
 * AppLinkWebViewClient calls showContent and showError.
 */
package no.dravanor.loyaltyapp.components.core.web;

import android.net.Uri;
import android.webkit.WebViewClient;

import java.util.Map;

public interface WebViewContract {

    void showContent();

    void loadUri(Uri uri);

    void loadUrl(Uri uri, Map<String, String> extraHeaders);

    void setWebViewClient(WebViewClient client);

    void showError();

    void showLoading();

    /**
     * Callback invoked once cookies have been cleared
     */
    interface CookiesClearedCallback {
        void onCookiesCleared();
    }
}
