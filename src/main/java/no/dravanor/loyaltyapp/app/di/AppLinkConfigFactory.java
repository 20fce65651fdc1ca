/*
 * Assembles an AppLinkingConfig from four providers. On each get() it pulls LinkEvents,
 * SessionProvider, the Runnable-typed AppLinkHandler and the AppLinkingDelegate, then passes them
 * to AppModule.provideAppLinkConfig, which builds a new config through AppLinkingConfig's builder,
 * and a null result is refused. No value is cached here, so every get() repeats all four lookups
 * and produces a separate config.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.api.LinkEvents;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingConfig;
import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkHandler;
import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkingDelegate;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

public final class AppLinkConfigFactory implements Factory<AppLinkingConfig> {
  /**
   * True from the static block onward, so none of the five constructor checks throws. A null
   * provider is stored and only fails on get().
   */
  private static final boolean $assertionsDisabled;

  private final AppModule appModule;

  private final Provider<LinkEvents> analyticsProvider;

  private final Provider<SessionProvider> sessionProvider;

  /**
   * Handler whose actions are Runnable, the type AppModule.provideAppLinkConfig requires.
   */
  private final Provider<AppLinkHandler<Runnable>> appLinkHandlerProvider;

  /**
   * Supplies the AppLinkingDelegate that becomes the config's applicationOpenListener.
   */
  private final Provider<AppLinkingDelegate> applicationOpenListenerProvider;

  static {
    $assertionsDisabled = true;
  }

  public AppLinkConfigFactory(
      AppModule appModule,
      Provider<LinkEvents> analyticsProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<AppLinkHandler<Runnable>> appLinkHandlerProvider,
      Provider<AppLinkingDelegate> applicationOpenListenerProvider) {
    if (!$assertionsDisabled && appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
    if (!$assertionsDisabled && analyticsProvider == null) {
      throw new AssertionError();
    }
    this.analyticsProvider = analyticsProvider;
    if (!$assertionsDisabled && sessionProvider == null) {
      throw new AssertionError();
    }
    this.sessionProvider = sessionProvider;
    if (!$assertionsDisabled && appLinkHandlerProvider == null) {
      throw new AssertionError();
    }
    this.appLinkHandlerProvider = appLinkHandlerProvider;
    if (!$assertionsDisabled && applicationOpenListenerProvider == null) {
      throw new AssertionError();
    }
    this.applicationOpenListenerProvider = applicationOpenListenerProvider;
  }

  public static Factory<AppLinkingConfig> create(
      AppModule appModule,
      Provider<LinkEvents> analyticsProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<AppLinkHandler<Runnable>> appLinkHandlerProvider,
      Provider<AppLinkingDelegate> applicationOpenListenerProvider) {
    return new AppLinkConfigFactory(
        appModule,
        analyticsProvider,
        sessionProvider,
        appLinkHandlerProvider,
        applicationOpenListenerProvider);
  }

  @Override
  public AppLinkingConfig get() {
    return provideAppLinkConfig();
  }

  public AppLinkingConfig provideAppLinkConfig() {
    // Arguments are evaluated left to right, so the providers are queried in the order analytics,
    // session, handler, listener. If one throws, the later ones are not called and no config is
    // built.
    return Preconditions.checkNotNull(
        appModule.provideAppLinkConfig(
            analyticsProvider.get(),
            sessionProvider.get(),
            appLinkHandlerProvider.get(),
            applicationOpenListenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
