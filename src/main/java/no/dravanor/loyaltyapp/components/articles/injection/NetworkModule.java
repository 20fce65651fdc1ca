/*
 * Builds the networking objects for the articles component. createGson and createHttpClient
 * produce the Gson and OkHttpClient that createRetrofit combines with the config's scraper URL
 * into a Retrofit instance. Each method creates a new object per call, and none holds state.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApiHeaders;
import no.dravanor.loyaltyapp.components.articles.api.LanguageHeaderInterceptor;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {
    /**
     * Create the Gson used by this component.
     */
    public Gson createGson() {
        // Without an @Expose annotation a field is skipped in both directions, so a model field
        // missing it stays at its default after parsing.
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    /**
     * Create the HTTP client used by this component.
     */
    public OkHttpClient createHttpClient(final ArticlesConfig config, final ArticleApiHeaders articleApiHeaders) {
        // Application interceptors run in the order added, so the API headers are applied before
        // the language header on every request.
        return config.getHttpClient().newBuilder()
                    .addInterceptor(articleApiHeaders)
                    .addInterceptor(new LanguageHeaderInterceptor(config))
                    .build();
    }

    /**
     * Create the Retrofit instance to generate our API
     */
    public Retrofit createRetrofit(final ArticlesConfig config, final OkHttpClient httpClient, final Gson gson) {
        // Retrofit rejects a base URL whose path does not end in "/", so getScraperUrl() must keep
        // that trailing slash or build() throws.
        return new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(config.getScraperUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Creates a new NetworkClient per call, bound to the context passed in.
     */
    public NetworkClient createNetworkClient(final Context context) {
        return new NetworkClient(context);
    }
}
