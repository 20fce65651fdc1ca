/*
 * Produces the AppLinkHandler<Runnable> built from activity handlers. get() pulls a Context and an
 * AppLinkValidator and passes both to AppModule.provideAppLinkHandler, which builds a fresh
 * handler list on every call, and a null result is rejected.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkHandler;
import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkValidator;

public final class AppLinkHandlerFactory implements Factory<AppLinkHandler<Runnable>> {
  /**
   * Always true, so the constructor's null checks are inert. A null provider shows up only as a
   * NullPointerException from get().
   */
  private static final boolean $assertionsDisabled;

  private final AppModule appModule;

  private final Provider<Context> contextProvider;

  private final Provider<AppLinkValidator> validatorProvider;

  static {
    $assertionsDisabled = true;
  }

  public AppLinkHandlerFactory(
      AppModule appModule,
      Provider<Context> contextProvider,
      Provider<AppLinkValidator> validatorProvider) {
    if (!$assertionsDisabled && appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
    if (!$assertionsDisabled && contextProvider == null) {
      throw new AssertionError();
    }
    this.contextProvider = contextProvider;
    if (!$assertionsDisabled && validatorProvider == null) {
      throw new AssertionError();
    }
    this.validatorProvider = validatorProvider;
  }

  public static Factory<AppLinkHandler<Runnable>> create(
      AppModule appModule,
      Provider<Context> contextProvider,
      Provider<AppLinkValidator> validatorProvider) {
    return new AppLinkHandlerFactory(appModule, contextProvider, validatorProvider);
  }

  @Override
  public AppLinkHandler<Runnable> get() {
    return provideAppLinkHandler();
  }

  public AppLinkHandler<Runnable> provideAppLinkHandler() {
    // The Context is fetched before the validator. Inside AppModule the Context reaches every
    // ActivityAppLinkHandler and the fallback, while the validator reaches only
    // AppLinkHandlerImpl.
    return Preconditions.checkNotNull(
        appModule.provideAppLinkHandler(contextProvider.get(), validatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
