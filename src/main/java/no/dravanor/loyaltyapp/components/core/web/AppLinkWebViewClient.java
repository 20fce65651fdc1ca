/*
 * Intercepts link taps inside a WebView. Telephone and mail links open the dialer or a mail app
 * through intents. URLs containing mobile_event_type go to the MobileEventListener. Any other URL
 * is rewritten by toAppUri and passed to the AppLinkHandler, which may return an action to run.
 * Both shouldOverrideUrlLoading overloads run handleUrl first and then return isAppLink, so
 * matched links never load in the page. onPageFinished picks the content or error state by
 * connectivity, and the pageLoaded flag it sets stops later taps from forcing the content state
 * again.
 */
package no.dravanor.loyaltyapp.components.core.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkHandler;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

/**
 * WebViewClient, which also handles app links
 */
public class AppLinkWebViewClient extends WebViewClient {
    /**
     * Receives the content and error state switches made by this client.
     */
    private final WebViewContract webViewContract;
    private final Context context;
    /**
     * May be null, as WebViewFragment's default client passes, and then only tel:, mailto: and
     * event links are intercepted.
     */
    private AppLinkHandler appLinkResolver;
    private MobileEventListener mobileEventListener;

    /**
     * Set only when a page finishes while the device is online, and never reset to false.
     */
    private boolean pageLoaded;

    public AppLinkWebViewClient(WebViewContract webViewContract,
            Context context, AppLinkHandler appLinkResolver,
            MobileEventListener mobileEventListener) {
        this.webViewContract = webViewContract;
        this.context = context;
        this.appLinkResolver = appLinkResolver;
        this.mobileEventListener = mobileEventListener;
    }

    /**
     * && binds tighter than ||, so the resolver check is the last alternative. It runs only with a
     * non-null resolver and counts only when resolve returns a non-null action. For an ordinary
     * URL the resolver is consulted here and again in handleUrl.
     */
    private boolean isAppLink(String url) {
        return url.startsWith("tel:") || url.startsWith("mailto:") || url.contains("mobile_event_type") || appLinkResolver != null && appLinkResolver.resolve(toAppUri(url)) != null;
    }

    /**
     * Checks run in the same order as isAppLink, so a tel: URL that also contains
     * mobile_event_type opens the dialer and never reaches the event listener.
     */
    private void handleUrl(String url) {
        if (url.startsWith("tel:")) {
            Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            context.startActivity(dial);
        } else if (url.startsWith("mailto:")) {
            Intent sendto = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(sendto);
        } else if (url.contains("mobile_event_type")) {
            handleMobileEvent(url);
        } else {
            if (appLinkResolver != null) {
                Uri newUrl = toAppUri(url);
                Runnable runnable = appLinkResolver.resolve(newUrl);
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }

    private Uri toAppUri(String url) {
        Uri preUri = Uri.parse(url);
        if (preUri.getHost() == null) {
            return preUri;
        }
        String scheme = preUri.getHost().split("\\.")[0] + "://app/";
        if (preUri.getPathSegments().size() == 1) {
            scheme += preUri.getPathSegments().get(0);
        } else if (preUri.getPathSegments().size() == 2) {
            scheme += preUri.getPathSegments().get(0) + "/" + preUri.getPathSegments().get(1);
        }

        if (preUri.getQueryParameterNames().contains("coll") && preUri.getQueryParameterNames().contains("item")) {
            scheme += "?coll=" + preUri.getQueryParameter("coll") + "&item=" + preUri.getQueryParameter("item");
        } else if (preUri.getQueryParameterNames().contains("c") && preUri.getQueryParameterNames().contains("i")) {
            scheme += "?c=" + preUri.getQueryParameter("c") + "&i=" + preUri.getQueryParameter("i");
        }

        return Uri.parse(scheme);
    }

    /**
     * All three parameters must be non-empty and a listener present, otherwise nothing happens.
     * For example, ?mobile_event_type=share&article_id=12&slug=x calls onMobileEvent("share", 12,
     * "x"). A non-numeric article_id makes Integer.parseInt throw NumberFormatException.
     */
    private void handleMobileEvent(String url) {
        Uri preUri = Uri.parse(url);
        String mobileEventType = preUri.getQueryParameter("mobile_event_type");
        String articleId = preUri.getQueryParameter("article_id");
        String slug = preUri.getQueryParameter("slug");
        if (mobileEventListener != null && mobileEventType != null && !mobileEventType.isEmpty()
                && articleId != null && !articleId.isEmpty() && slug != null && !slug.isEmpty()) {
            mobileEventListener.onMobileEvent(mobileEventType, Integer.parseInt(articleId), slug);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Posted on the view, so the scroll to the top runs 300 ms later on the UI thread.
        view.postDelayed(ScrollToTopRunnable.create(view), 300);

        // When offline the error view is shown and pageLoaded stays false, so the next link tap
        // switches back to the content view.
        if (NetworkClient.isOnline(context)) {
            webViewContract.showContent();
            pageLoaded = true;
        } else {
            webViewContract.showError();
        }
    }

    /**
     * Used from Lollipop on, and reads the URL from the request. The logic is the same as the
     * String overload below.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (!pageLoaded) {
            webViewContract.showContent();
        }

        handleUrl(url);
        return isAppLink(url);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!pageLoaded) {
            webViewContract.showContent();
        }
        handleUrl(url);
        return isAppLink(url);
    }
}
