/*
 * Supplies the Gson made by IdentityModule3.provideGson; get() and provideGson both return that
 * module result after a null check.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProvider implements Factory<Gson> {
  private final IdentityModule3 module;

  public GsonProvider(IdentityModule3 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson();
  }

  public static Factory<Gson> create(IdentityModule3 module) {    return new GsonProvider(module);
  }

  /**
   * Whether repeated calls share one Gson depends on the module or on a caching wrapper, because
   * this method calls the module every time.
   */
  public Gson provideGson() {    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
