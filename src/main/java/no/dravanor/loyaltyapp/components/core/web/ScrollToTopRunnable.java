package no.dravanor.loyaltyapp.components.core.web;

import android.webkit.WebView;

/**
 * Runnable, which scrolls the web view to the top of the page
 */

final class ScrollToTopRunnable implements Runnable {
    private final WebView webView;

    private ScrollToTopRunnable(WebView webView) {
        this.webView = webView;
    }

    public static Runnable create(WebView webView) {
        return new ScrollToTopRunnable(webView);
    }

    @Override
    public void run() {
        // Resets both the horizontal and the vertical scroll to the top-left corner of the page.
        webView.scrollTo(0, 0);
    }
}
