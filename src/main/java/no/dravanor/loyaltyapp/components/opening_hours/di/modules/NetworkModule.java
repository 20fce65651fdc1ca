/*
 * Builds the networking objects for the opening-hours feature from the application's OpeningHours
 * component, which supplies the base URL, API key, mode, settings and a base OkHttpClient.
 * provideOkHttpClient adds an API-key interceptor to that client. provideOpeningHoursService wraps
 * that client and the Gson from provideGson in a Retrofit service. provideOpeningHoursApi pairs
 * the service with a NetworkClient. The only state is the application and its context, fixed at
 * construction.
 */
package no.dravanor.loyaltyapp.components.opening_hours.di.modules;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.core.settings.AppSettings;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHours;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHoursApplication;
import no.dravanor.loyaltyapp.components.opening_hours.api.LegacyScrapperInterceptor;
import no.dravanor.loyaltyapp.components.opening_hours.api.NewScrapperInterceptor;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursApi;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    private final Context context;
    private final OpeningHoursApplication application;

    /**
     * The cast throws a ClassCastException unless the Application is an OpeningHoursApplication.
     * The application context is read once here and reused by provideContext.
     */
    public NetworkModule(Application application) {
        this.application = (OpeningHoursApplication) application;
        context = application.getApplicationContext();
    }

    // The interceptor depends on which scrapper backend the configuration selects
    private Interceptor createApiInterceptor(OpeningHours component) {
        // Any other mode, including null, falls through to the legacy interceptor; both
        // interceptors get the same API key.
        if (component.getMode() == OpeningHours.OpeningHoursMode.NEW_SCRAPPER) {
            return new NewScrapperInterceptor(component.getApiKey());
        } else {
            return new LegacyScrapperInterceptor(component.getApiKey());
        }
    }

    public AppSettings provideSettings(OpeningHours component) {
        return component.getSettings();
    }

    public NetworkClient provideNetworkHelper(Context context) {
        return new NetworkClient(context);
    }

    public OpeningHoursService provideOpeningHoursService(OpeningHours component, OkHttpClient client, Gson gson) {
        // Retrofit rejects a base URL whose path does not end in a slash. A new Retrofit instance
        // and service proxy are built on each call.
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(component.getBaseUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(OpeningHoursService.class);
    }

    public OpeningHoursApi provideOpeningHoursApi(NetworkClient networkClient, OpeningHoursService service) {
        return new OpeningHoursApi(networkClient, service);
    }

    public OpeningHours provideOpeningHoursComponent() {
        return application.getOpeningHoursComponent();
    }

    public Context provideContext() {
        return context;
    }

    public OkHttpClient provideOkHttpClient(OpeningHours component) {
        // newBuilder shares the base client's connection pool and dispatcher, and it leaves the
        // base client itself without the interceptor.
        return component.getHttpClient().newBuilder()
                .addInterceptor(createApiInterceptor(component))
                .build();
    }

    public Gson provideGson() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }
}
