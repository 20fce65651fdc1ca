/*
 * Fragment that hosts a WebView with a progress bar and an error text. It implements
 * WebViewContract so that a WebViewClient can switch it between loading, content and error views.
 * A client or a load request given before onViewCreated is stored and applied once the views
 * exist. The instance is retained across configuration changes, and WebView history is saved into
 * and restored from the fragment's Bundle. It also offers back navigation and clearing of all
 * cookies.
 */
package no.dravanor.loyaltyapp.components.core.web;

import android.app.Fragment;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import no.dravanor.loyaltyapp.components.common.ui.LocaleHelper;
import no.dravanor.loyaltyapp.components.common.ui.view.BrandedProgressBar;
import no.dravanor.loyaltyapp.components.core.ForceLocaleApplication;
import no.dravanor.loyaltyapp.components.core.R;
import no.dravanor.loyaltyapp.components.views.state.ViewStateHelper;

public final class WebViewFragment extends Fragment implements WebViewContract {

    private TextView errorView;
    private BrandedProgressBar progressBar;
    private WebView webView;
    /**
     * Replaced on each loadUrl. After loadUrl it is never null, so the replay in onViewCreated can
     * pass it straight on.
     */
    private Map<String, String> extraHeaders = new HashMap<>();
    /**
     * Holds a client only until the view exists. If none was given, onViewCreated creates an
     * AppLinkWebViewClient with no resolver and no listener.
     */
    private WebViewClient webViewClient;
    private Uri uri;
    /**
     * Set when loadUrl runs before the view exists, and cleared in onViewCreated just before the
     * stored load is replayed.
     */
    private boolean pendingLoad = false;

    private void configureWebView() {
        // JavaScript is enabled for loaded pages, and both kinds of zoom controls are turned off.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebViewClient(webViewClient);
    }

    @Override
    public void showContent() {
        // State changes are ignored while the fragment is not added to an activity. The same guard
        // is used in showError and showLoading.
        if (isAdded()) {
            ViewStateHelper.showContent(progressBar, webView, errorView);
        }
    }

    @Override
    public void loadUri(final Uri uri) {
        loadUrl(uri, Collections.<String, String>emptyMap());
    }

    @Override
    public void loadUrl(Uri uri, Map<String, String> extraHeaders) {
        // A null uri becomes Uri.EMPTY and null headers become an empty map, so the stored values
        // are never null.
        this.uri = uri != null ? uri : Uri.EMPTY;
        this.extraHeaders = extraHeaders != null ? extraHeaders
                : Collections.<String, String>emptyMap();
        // Before the view exists the values are only stored and marked as pending.
        if (webView != null) {
            webView.loadUrl(this.uri.toString(), this.extraHeaders);
        } else {
            pendingLoad = true;
        }
    }

    @Override
    public void setWebViewClient(WebViewClient webViewClient) {
        // Before the view exists this replaces the stored client. Afterwards the client goes
        // straight to the WebView and the field keeps its earlier value.
        if (webView == null) {
            this.webViewClient = webViewClient;
        } else {
            webView.setWebViewClient(webViewClient);
        }
    }

    @SuppressWarnings("deprecation")
    public void clearCookies(CookiesClearedCallback callback) {
        // From API 22 the removal is asynchronous and the callback runs from the ValueCallback
        // once it is done. The older path clears cookies through CookieSyncManager and calls the
        // callback synchronously.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(value -> callback.onCookiesCleared());
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager
                    .createInstance(getActivity());
            cookieSyncMngr.startSync();
            CookieManager instance = CookieManager.getInstance();
            instance.removeAllCookie();
            instance.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
            callback.onCookiesCleared();
        }
    }

    @Override
    public void showError() {
        if (isAdded()) {
            ViewStateHelper.showError(progressBar, webView, errorView);
        }
    }

    @Override
    public void showLoading() {
        if (isAdded()) {
            ViewStateHelper.showLoading(progressBar, webView, errorView);
        }
    }

    /**
     * Checks, if there is history
     *
     * @return flag checking, if WebView can go back
     */
    public boolean canGoBack() {
        if (webView == null) {
            return false;
        } else {
            return webView.canGoBack();
        }
    }

    /**
     * Navigates one step back in WebView's history
     */
    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The application must implement ForceLocaleApplication. Otherwise the
            // ClassCastException is logged and the locale stays unchanged. A null locale is
            // skipped.
            Locale locale = ((ForceLocaleApplication) getActivity().getApplication()).getLocale();
            if (locale != null) {
                LocaleHelper.setLocale(getActivity().getApplication(), locale);
            }
        } catch (ClassCastException e) {
            Log.e("Error", "Application class must implement ForceLocaleApplication interface!");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps uri, headers, client and pendingLoad across activity
        // recreation. The view fields are reassigned in onViewCreated.
        setRetainInstance(true);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_webview, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // WebView history goes into the fragment's Bundle, and onViewCreated restores it.
            webView.saveState(outState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set up subviews
        errorView = (TextView) view.findViewById(R.id.errorView);
        progressBar = (BrandedProgressBar) view.findViewById(R.id.loadingView);
        webView = (WebView) view.findViewById(R.id.contentView);
        errorView.setText(R.string.no_internet_connection);
        // Restore or configure the web view
        if (webViewClient == null) {
            webViewClient = new AppLinkWebViewClient(this, getActivity(), null, null);
        }
        configureWebView();
        // Restoring happens after configureWebView, so the restored WebView uses the current
        // client. A pending load runs after it and replaces the restored page.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        }
        // The flag is cleared first. Because webView is now set, loadUrl loads directly and does
        // not set the flag again.
        if (pendingLoad) {
            pendingLoad = false;
            loadUrl(uri, extraHeaders);
        }
    }

    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
    }
}
