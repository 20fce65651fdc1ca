/*
 * Supplies a Gson instance by passing each call to NetworkModule.provideGson, which builds a new
 * one every time.
 */
package no.dravanor.loyaltyapp.components.opening_hours.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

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

  public static Factory<Gson> create(NetworkModule module) {
    return new GsonFactory(module);
  }

  public Gson provideGson() {
    // Throws a NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
