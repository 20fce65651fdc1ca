package no.dravanor.loyaltyapp.app.di;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTrackerBuilder;

/**
 * The DMP tracker sends its events with the app's HTTP client to the backend.
 */
public final class DmpTrackerBuilderModule {

    public DmpTrackerBuilder provideDmpTrackerBuilder(OkHttpClient httpClient) {
        return new DmpTrackerBuilder().okHttpClient(httpClient).baseUrl(AppModule2.getBackendBaseUrl());
    }
}
