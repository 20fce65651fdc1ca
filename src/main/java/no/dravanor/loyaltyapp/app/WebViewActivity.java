/*
 * Abstract base for screens that show a remote page inside a WebViewFragment inside the navigation
 * drawer. Subclasses supply getUrl and getScreenName and may replace the WebViewClient. onCreate
 * injects the session and token helpers, builds the drawer, finds the fragment, attaches the
 * client, loads the page and reports the screen. onNewIntent repeats the client, load and tracking
 * steps. With a session, the token is refreshed first and the page is requested with msisdn and
 * Bearer headers; without one, or when the refresh fails, the page is loaded plainly.
 */
package no.dravanor.loyaltyapp.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import no.dravanor.loyaltyapp.app.component.WebViewComponent;
import no.dravanor.loyaltyapp.app.di.ActivityHolder;
import no.dravanor.loyaltyapp.components.helper.ActivityHelper;
import no.dravanor.loyaltyapp.components.analytics.api.WebpageEvents;
import no.dravanor.loyaltyapp.components.navigation.AppComponent;
import no.dravanor.loyaltyapp.components.web.ComponentHost;
import no.dravanor.loyaltyapp.components.common.ui.LocaleHelper;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.core.web.AppLinkWebViewClient;
import no.dravanor.loyaltyapp.components.core.web.WebViewContract;
import no.dravanor.loyaltyapp.components.core.web.WebViewFragment;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.loren_torg.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class WebViewActivity extends AppCompatActivity {
    private WebpageEvents analyticsTracker;
    /**
     * Package-private, as is sessionProvider, so that WebViewActivityMembersInjector in this
     * package can assign both fields.
     */
    RefreshTokenDelegate authStateChecker;
    private NavigationDrawerHelper navigationMenuHandler;
    private WebViewFragment webViewFragment;
    /**
     * Created while the activity is constructed; it is told about finish() and every new intent.
     */
    private ActivityHelper activityHelper = new ActivityHelper(this);
    SessionProvider sessionProvider;

    /**
     * Must run before loadUrl, because loadUrl reads sessionProvider and authStateChecker, which
     * stay null until this injection.
     */
    private void injectDependencies() {
        WebViewComponent.builder()
                .applicationComponent(((App) getApplication()).getAppComponent())
                .activityHolder(new ActivityHolder(this))
                .build().inject(this);
    }

    private void attachWebViewClient() {
        webViewFragment.setWebViewClient(createWebViewClient());
    }

    private void loadUrl() {
        // Cookies are cleared before every load. The completion callback is empty, so no step
        // waits on the clearing.
        webViewFragment.clearCookies(() -> {});
        webViewFragment.showContent();
        if (sessionProvider.getSession() == null) {
            webViewFragment.loadUri(Uri.parse(getUrl()));
            return;
        }
        // Only a logged-in user gets the token check; each outcome below ends in exactly one page
        // load.
        authStateChecker.ensureValidToken(new RefreshTokenDelegate.AuthStateCallback() {
            @Override
            public void onSuccess() {
                Map<String, String> headers = new HashMap();
                // The session is read again because it may have been cleared while the token was
                // being checked. If it has, the headers map stays empty and the page loads without
                // auth.
                if (sessionProvider.getSession() != null) {
                    headers.put("msisdn", String.valueOf(sessionProvider.getSession().getMember().getMsisdn()));
                    headers.put("Authorization", "Bearer " + sessionProvider.getSession().getAccessToken());
                }
                webViewFragment.loadUrl(Uri.parse(getUrl()), headers);
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure, the page loads without auth headers, as it does without a session.
                webViewFragment.loadUri(Uri.parse(getUrl()));
            }

            @Override
            public void onUnauthorized() {
                // An unauthorized result is treated like having no session: the page loads with no
                // headers.
                webViewFragment.loadUri(Uri.parse(getUrl()));
            }
        });
    }

    private void trackScreen() {
        analyticsTracker.openWebpage(getScreenName());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to every view this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void finish() {
        super.finish();
        activityHelper.onFinish();
    }

    public abstract String getScreenName();

    public abstract String getUrl();

    /**
     * Subclasses override this to use their own client. The default binds app-link handling to
     * this activity's fragment.
     */
    public WebViewClient createWebViewClient() {
        return new AppLinkWebViewClient(webViewFragment, this, null, null);
    }

    public WebViewContract getWebViewController() {
        return webViewFragment;
    }

    @Override
    public void onBackPressed() {
        // Back walks the web page's history first and leaves the activity only when there is
        // nothing left to go back to.
        if (webViewFragment.canGoBack()) {
            webViewFragment.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectDependencies();
        super.onCreate(savedInstanceState);
        AppComponent appComponent = ((ComponentHost) getApplication()).getDmpComponent();
        this.navigationMenuHandler = appComponent.getDrawerHelperFactory().create(this);
        this.navigationMenuHandler.attach(R.layout.activity_web);
        this.navigationMenuHandler.setupToolbar(R.id.toolbar);
        this.analyticsTracker = appComponent.getWebpageEvents();
        // The fragment comes from the R.layout.activity_web layout attached just above, so this
        // lookup must follow attach().
        this.webViewFragment = (WebViewFragment) getFragmentManager().findFragmentById(R.id.activity_web_webview_fragment);
        attachWebViewClient();
        loadUrl();
        trackScreen();
        // The locale is applied only when the app component has one; otherwise the current locale
        // stays.
        if (appComponent.getLocale() != null) {
            LocaleHelper.setLocale(getApplication(), appComponent.getLocale());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        analyticsTracker.closeWebpage();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The helper sees the new intent before the page is reloaded. Each new intent also opens
        // another webpage event in analytics.
        activityHelper.onNewIntent(intent);
        attachWebViewClient();
        loadUrl();
        trackScreen();
        AppComponent appComponent = ((ComponentHost) getApplication()).getDmpComponent();
        if (appComponent.getLocale() != null) {
            LocaleHelper.setLocale(getApplication(), appComponent.getLocale());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer handler gets the first chance at the home item; only unhandled items fall
        // through to the default handling.
        return this.navigationMenuHandler.handleHomeItem(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webViewFragment.showError();
        webViewFragment.showContent();
        // Refreshing on resume lets the drawer reflect session changes made on other screens.
        this.navigationMenuHandler.refresh();
    }
}
