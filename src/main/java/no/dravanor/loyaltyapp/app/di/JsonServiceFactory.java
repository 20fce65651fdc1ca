/*
 * Supplies Gson to the container by calling AppModule2.provideGson on each get, with no inputs.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

/**
 * Supplies the Gson from AppModule2.
 */
public final class JsonServiceFactory implements Factory<Gson> {
  private final AppModule2 appModule;

  public JsonServiceFactory(AppModule2 appModule) {
    this.appModule = appModule;
  }

  public static Factory<Gson> create(AppModule2 appModule) {
    return new JsonServiceFactory(appModule);
  }

  @Override
  public Gson get() {
    // A null Gson becomes a NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        appModule.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
