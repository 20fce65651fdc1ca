/*
 * Shows the events web page in the shared web-view screen. It fills its fields through the web
 * component before the base class's onCreate runs, gives its screen name and address, and flushes
 * analytics each time it stops.
 */
package no.dravanor.loyaltyapp.app;

import android.os.Bundle;

import no.dravanor.loyaltyapp.app.component.WebViewComponent;
import no.dravanor.loyaltyapp.app.di.ActivityHolder;

/**
 * The mall's events page (drawer item events, link key evt).
 */
public class EventsWebActivity extends WebViewActivity {
    /**
     * Set only by the inject call in onCreate, so it is null before that call.
     */
    TrackerAnalytics analytics;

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
        analytics.flush();
        super.onStop();
    }

    @Override
    public String getScreenName() {
        return "events";
    }

    @Override
    public String getUrl() {
        return "https://web.example/mall/events/";
    }
}
