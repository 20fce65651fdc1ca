/*
 * Web view screen for the games page. It injects its dependencies before the base
 * WebViewActivity's onCreate, reports the "games" screen name and a fixed URL, and flushes
 * analytics on stop. When a child activity returns result code 2 or 3, it rebuilds the web view
 * client and reloads the page.
 */
package no.dravanor.loyaltyapp.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.Map;

import no.dravanor.loyaltyapp.app.component.WebViewComponent;
import no.dravanor.loyaltyapp.app.di.ActivityHolder;

public class GameWebActivity extends WebViewActivity {
    TrackerAnalytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set while the
        // base class's onCreate runs.
        attachWebViewClient();
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getScreenName() {
        return "games";
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new client replaces the old one before the reload; when a header map is present, it is
        // sent with the request.
        if (resultCode == 2 || resultCode == 3) {
            getWebViewController().setWebViewClient(createWebViewClient());
            if (injectDependencies() == null) {
                getWebViewController().loadUri(Uri.parse(getUrl()));
            } else {
                getWebViewController().loadUrl(Uri.parse(getUrl()), injectDependencies());
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Pending events are flushed each time the screen stops.
        analytics.flush();
        super.onStop();
    }

    private void attachWebViewClient() {
        WebViewComponent.builder()
                .applicationComponent(((App) getApplication()).getAppComponent())
                .activityHolder(new ActivityHolder(this))
                .build()
                .inject(this);
    }

    public Map<String, String> injectDependencies() {
        return null;
    }

    @Override
    public String getUrl() {
        return "https://arcade.example/games/client/mall";
    }
}
