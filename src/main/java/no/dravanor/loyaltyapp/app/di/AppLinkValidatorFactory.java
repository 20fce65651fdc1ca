/*
 * Supplies an AppLinkValidator by passing a Context from contextProvider to
 * AppModule.provideAppLinkValidator, which wraps it in a new AppLinkValidatorImpl on each get(). A
 * null result from the module raises NullPointerException instead of being returned.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkValidator;

public final class AppLinkValidatorFactory implements Factory<AppLinkValidator> {
  /**
   * Set true in static init, so a null module or context provider passes the constructor
   * unchecked.
   */
  private static final boolean $assertionsDisabled;

  private final AppModule appModule;

  private final Provider<Context> contextProvider;

  static {
    $assertionsDisabled = true;
  }

  public AppLinkValidatorFactory(AppModule appModule, Provider<Context> contextProvider) {
    if (!$assertionsDisabled && appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
    if (!$assertionsDisabled && contextProvider == null) {
      throw new AssertionError();
    }
    this.contextProvider = contextProvider;
  }

  public static Factory<AppLinkValidator> create(
      AppModule appModule, Provider<Context> contextProvider) {
    return new AppLinkValidatorFactory(appModule, contextProvider);
  }

  @Override
  public AppLinkValidator get() {
    return provideAppLinkValidator();
  }

  public AppLinkValidator provideAppLinkValidator() {
    // A null Context from the provider is rejected inside AppModule by Kotlin's parameter check
    // before any validator is built.
    return Preconditions.checkNotNull(
        appModule.provideAppLinkValidator(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
