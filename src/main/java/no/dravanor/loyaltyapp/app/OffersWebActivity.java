/*
 * Shows the offers web page in the shared web-view screen. Injection runs before the base
 * onCreate, and onStop flushes the tracker on every stop before the base class handles it.
 */
package no.dravanor.loyaltyapp.app;

import android.os.Bundle;

import no.dravanor.loyaltyapp.app.component.WebViewComponent;
import no.dravanor.loyaltyapp.app.di.ActivityHolder;

/**
 * The mall's offers page (drawer item offers_website, link key gof).
 */
public class OffersWebActivity extends WebViewActivity {
    /**
     * Null until inject(this) runs in onCreate. The NewsWebActivity overload is chosen by the
     * static type of this.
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
        return "offers";
    }

    @Override
    public String getUrl() {
        return "https://web.example/mall/offers/";
    }
}
