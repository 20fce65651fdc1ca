/*
 * Lets Context be injected from AppModule2 through the Factory interface. The constructor only
 * stores the module, and nothing is computed until get().
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Context from AppModule2.provideContext, read again on every get().
 */
public final class ContextFactory implements Factory<Context> {
  /**
   * True from class init, so the constructor's check is disabled. A null module is accepted and
   * fails at the first get().
   */
  private static final boolean $assertionsDisabled;

  private final AppModule2 appModule;

  static {
    $assertionsDisabled = true;
  }

  public ContextFactory(AppModule2 appModule) {
    if (!$assertionsDisabled && appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public static Factory<Context> create(AppModule2 appModule) {
    return new ContextFactory(appModule);
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public Context provideContext() {
    // Throws NullPointerException if provideContext returns null.
    return Preconditions.checkNotNull(
        appModule.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
