/*
 * Shows the site's root page in the shared web-view screen. Its fields are injected before the
 * base onCreate, and analytics are flushed on each stop before the base class stops.
 */
package no.dravanor.loyaltyapp.app;

import android.os.Bundle;

import no.dravanor.loyaltyapp.app.component.WebViewComponent;
import no.dravanor.loyaltyapp.app.di.ActivityHolder;

/**
 * The mall's website (drawer item website, link key hpa).
 */
public class WebActivity extends WebViewActivity {
    /**
     * Filled only by the inject call in onCreate.
     */
    TrackerAnalytics trackerAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WebViewComponent.builder()
                .applicationComponent(((App) getApplication()).getAppComponent())
                .activityHolder(new ActivityHolder(this))
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStop() {
        trackerAnalytics.flush();
        super.onStop();
    }

    @Override
    public String getScreenName() {
        return "website";
    }

    @Override
    public String getUrl() {
        // The site root, unlike the other web screens, which point below its /mall/ path.
        return "https://web.example/";
    }
}
