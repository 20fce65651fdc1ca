package no.dravanor.loyaltyapp.components.dmp.tracker;

import okhttp3.OkHttpClient;

/**
 * What DmpTracker.getInstance needs besides a Context: the HTTP client events are sent with and
 * the base URL of the tracker endpoint (ending in '/').
 */
public class DmpTrackerBuilder {

    OkHttpClient okHttpClient;
    String baseUrl;

    public DmpTrackerBuilder okHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public DmpTrackerBuilder baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }
}
