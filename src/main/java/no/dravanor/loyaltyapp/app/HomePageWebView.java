/*
 * Web view screen for the home page. Dependencies are injected before the base onCreate, an open
 * is tracked on creation and on each new intent delivered to the existing activity, and pending
 * analytics are flushed in onDestroy.
 */
package no.dravanor.loyaltyapp.app;

import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

import no.dravanor.loyaltyapp.app.component.WebViewComponent;
import no.dravanor.loyaltyapp.app.di.ActivityHolder;

/**
 * Web page tab that tracks each time the customer website is opened.
 */
public class HomePageWebView extends WebViewActivity {
    TrackerAnalytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first, because analytics is used right after super.onCreate and would otherwise
        // be null.
        injectDependencies();
        super.onCreate(savedInstanceState);
        analytics.trackCustomerWebsiteOpen();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance gets onNewIntent instead of onCreate, so this counts reopenings as
        // well.
        analytics.trackCustomerWebsiteOpen();
    }

    @Override
    protected void onDestroy() {
        analytics.flush();
        super.onDestroy();
    }

    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public String getScreenName() {
        return "hme";
    }

    @Override
    public String getUrl() {
        return "https://web.example/mall/";
    }

    private void injectDependencies() {
        WebViewComponent.builder()
                .applicationComponent(((App) getApplication()).getAppComponent())
                .activityHolder(new ActivityHolder(this))
                .build()
                .inject(this);
    }
}
