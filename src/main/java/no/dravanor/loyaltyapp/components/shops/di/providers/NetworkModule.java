/*
 * Builds the networking objects for the shops code: an HTTP client with two interceptors, a Gson
 * limited to fields marked @Expose, and a Retrofit that joins that client and Gson under a base
 * URL read from ShopsConfig. The factories in this package call these methods. The Retrofit method
 * takes the client and Gson as arguments, so they must be built before it. Each method creates new
 * objects on every call.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import no.dravanor.loyaltyapp.components.shops.api.AcceptLanguageInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    public NetworkClient provideNetworking(Context context) {
        return new NetworkClient(context);
    }


    /**
     * Application interceptors run in the order they are added, so the passed interceptor is
     * outermost and sees each request before the AcceptLanguageInterceptor built from the same
     * config.
     */
    public OkHttpClient provideHttpClient(ShopsConfig shopsConfig, okhttp3.Interceptor defaultBuilder) {
        return shopsConfig.dataStore()
                .newBuilder()
                .addInterceptor(defaultBuilder)
                .addInterceptor(new AcceptLanguageInterceptor(shopsConfig))
                .build();
    }

    public Gson provideGson() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    public Retrofit provideRetrofit(ShopsConfig shopsConfig, OkHttpClient okHttpClient, Gson gson) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(shopsConfig.getSubtitle())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

}
