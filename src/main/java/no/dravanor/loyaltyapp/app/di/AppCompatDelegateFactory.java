/*
 * Supplies the AppCompatActivity held by an ActivityHolder. The activity is read again on each
 * get() rather than stored in the factory.
 */
package no.dravanor.loyaltyapp.app.di;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCompatDelegateFactory implements Factory<AppCompatActivity> {
  /**
   * Always true after static init, so the constructor's check is skipped. A null holder shows up
   * only as a NullPointerException inside provideAppCompatDelegate.
   */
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

  public static Factory<AppCompatActivity> create(ActivityHolder appModule) {
    return new AppCompatDelegateFactory(appModule);
  }

  @Override
  public AppCompatActivity get() {
    return provideAppCompatDelegate();
  }

  public AppCompatActivity provideAppCompatDelegate() {
    // checkNotNull throws NullPointerException with this message when the holder returns null, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        appModule.getAppCompatActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
