package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.app.App;

/**
 * Supplies App from ApplicationModule.getApplication, read again on every get().
 */
public final class AppFactory implements Factory<App> {
  private static final boolean $assertionsDisabled;

  private final ApplicationModule appModule;

  static {
    // Fixed to true, so a null module is stored without error and fails at get().
    $assertionsDisabled = true;
  }

  public AppFactory(ApplicationModule appModule) {
    if (!$assertionsDisabled && appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public static Factory<App> create(ApplicationModule appModule) {
    return new AppFactory(appModule);
  }

  @Override
  public App get() {
    return provideApp();
  }

  public App provideApp() {
    // Throws NullPointerException if getApplication returns null.
    return Preconditions.checkNotNull(
        appModule.getApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
