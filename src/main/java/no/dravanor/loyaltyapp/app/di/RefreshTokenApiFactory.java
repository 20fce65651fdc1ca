/*
 * Supplies the RefreshTokenApi by fetching an OkHttpClient and a Gson and passing them to
 * AppModule2.provideRefreshTokenApi on each get.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.app.oauth.RefreshTokenApi;

/**
 * Supplies the RefreshTokenApi from AppModule2.
 */
public final class RefreshTokenApiFactory implements Factory<RefreshTokenApi> {
  private final AppModule2 appModule;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Gson> gsonProvider;

  public RefreshTokenApiFactory(
      AppModule2 appModule,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider) {
    this.appModule = appModule;
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  public static Factory<RefreshTokenApi> create(
      AppModule2 appModule,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider) {
    // Only stores the arguments, so the client and the Gson are not resolved until get.
    return new RefreshTokenApiFactory(appModule, httpClientProvider, gsonProvider);
  }

  @Override
  public RefreshTokenApi get() {
    // The client goes first and the Gson second, matching the module method.
    // RefreshTokenDelegateFactory takes a Provider of this type as its first dependency. A null
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        appModule.provideRefreshTokenApi(httpClientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
