/*
 * Gives the container the app's OkHttpClient by calling AppModule2.provideOkHttpClient on each
 * get, with no inputs and no caching of its own.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Supplies the app's OkHttpClient from AppModule2.
 */
public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule2 appModule;

  public HttpClientFactory(AppModule2 appModule) {
    this.appModule = appModule;
  }

  public static Factory<OkHttpClient> create(AppModule2 appModule) {
    return new HttpClientFactory(appModule);
  }

  @Override
  public OkHttpClient get() {
    // A null client is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        appModule.provideOkHttpClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
