/*
 * Supplies the Gson built by NetworkModule.createGson. That Gson only serializes and deserializes
 * fields marked with Gson's @Expose annotation, and every get() builds a new instance.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public GsonFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Gson> create(NetworkModule module) {
    return new GsonFactory(module);
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
            module.createGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
