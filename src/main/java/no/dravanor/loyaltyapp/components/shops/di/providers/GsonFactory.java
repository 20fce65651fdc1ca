/*
 * Supplies a Gson by calling NetworkModule.provideGson on every get and turning a null result into
 * a NullPointerException with the message shown.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import static dagger.internal.Preconditions.checkNotNull;

import com.google.gson.Gson;
import dagger.internal.Factory;

@SuppressWarnings("all")
public final class GsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public GsonFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson();
  }

  /**
   * Nothing is cached here, and the module builds a new GsonBuilder each time, so every call
   * yields a separate Gson instance.
   */
  public Gson provideGson() {
    return checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(NetworkModule module) {
    return new GsonFactory(module);
  }
}
