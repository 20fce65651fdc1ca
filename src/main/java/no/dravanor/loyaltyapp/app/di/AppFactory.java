/*
 * Adapts AppModule2.provideApplication to Dagger's Factory interface. create and the constructor
 * only store the module, and all work happens in get().
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.app.App;

/**
 * Supplies App from AppModule2.provideApplication, read again on every get().
 */
public final class AppFactory implements Factory<App> {
  /**
   * Fixed to true, so the constructor never throws AssertionError. A null module is kept and
   * surfaces as a NullPointerException on the first get().
   */
  private static final boolean $assertionsDisabled;

  private final AppModule2 appModule;

  static {
    $assertionsDisabled = true;
  }

  public AppFactory(AppModule2 appModule) {
    if (!$assertionsDisabled && appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public static Factory<App> create(AppModule2 appModule) {
    return new AppFactory(appModule);
  }

  @Override
  public App get() {
    return provideApp();
  }

  public App provideApp() {
    // Throws NullPointerException if provideApplication returns null.
    return Preconditions.checkNotNull(
        appModule.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
