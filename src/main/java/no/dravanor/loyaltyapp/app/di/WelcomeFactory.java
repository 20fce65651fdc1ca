/*
 * Exposes WelcomeModule.provideWelcome through the Factory interface so the welcome configuration
 * can be injected. Each get() builds a new WelcomeConfig and rejects a null one.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.welcome.WelcomeConfig;

/**
 * Supplies WelcomeConfig from WelcomeModule, with the tracker fetched anew on every get().
 */
public final class WelcomeFactory implements Factory<WelcomeConfig> {
  /**
   * True from the static block, so a null module or provider is accepted by the constructor and
   * fails later in provideWelcome.
   */
  private static final boolean $assertionsDisabled;

  private final WelcomeModule welcomeModule;

  private final Provider<DmpTracker> trackerProvider;

  static {
    $assertionsDisabled = true;
  }

  public WelcomeFactory(WelcomeModule welcomeModule, Provider<DmpTracker> trackerProvider) {
    if (!$assertionsDisabled && welcomeModule == null) {
      throw new AssertionError();
    }
    this.welcomeModule = welcomeModule;
    if (!$assertionsDisabled && trackerProvider == null) {
      throw new AssertionError();
    }
    this.trackerProvider = trackerProvider;
  }

  public static Factory<WelcomeConfig> create(
      WelcomeModule welcomeModule, Provider<DmpTracker> trackerProvider) {
    return new WelcomeFactory(welcomeModule, trackerProvider);
  }

  @Override
  public WelcomeConfig get() {
    return provideWelcome();
  }

  public WelcomeConfig provideWelcome() {
    // checkNotNull raises NullPointerException with the message when the module returns null.
    return Preconditions.checkNotNull(
        welcomeModule.provideWelcome(trackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
