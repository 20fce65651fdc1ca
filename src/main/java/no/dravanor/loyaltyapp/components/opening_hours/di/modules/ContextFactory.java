/*
 * Supplies an Android Context by passing each get call to NetworkModule.provideContext and turning
 * a null result into a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.opening_hours.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final NetworkModule module;

  public ContextFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public static Factory<Context> create(NetworkModule module) {
    return new ContextFactory(module);
  }

  public Context provideContext() {
    // The module returns the application context it captured when it was constructed, so every
    // call yields that same object.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
