package no.dravanor.loyaltyapp.app.di;

import android.support.v7.app.c_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the c_2 returned by ActivityHolder.getAppCompatActivity. It is read again on every
 * get(), so each call reflects what the holder returns at that time.
 */
public final class AppCompatDelegateFactory implements Factory<c_2> {
  private static final boolean $assertionsDisabled;

  private final ActivityHolder appModule;

  static {
    $assertionsDisabled = true;
  }

  public AppCompatDelegateFactory(ActivityHolder appModule) {
    if (!$assertionsDisabled && appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public static Factory<c_2> create(ActivityHolder appModule) {
    return new AppCompatDelegateFactory(appModule);
  }

  @Override
  public c_2 get() {
    return provideAppCompatDelegate();
  }

  public c_2 provideAppCompatDelegate() {
    // Throws NullPointerException if the holder returns null at that moment.
    return Preconditions.checkNotNull(
        appModule.getAppCompatActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
