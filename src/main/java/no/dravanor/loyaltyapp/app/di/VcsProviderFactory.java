/*
 * Supplies the Vcs object. Each get() takes a SessionProvider, an OkHttpClient and a DmpTracker
 * from their providers and passes them in that order to VcsModule.provideVcs. A null result throws
 * NullPointerException instead of being returned, and nothing beyond the module and providers is
 * kept between calls.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.vcs.Vcs;

public final class VcsProviderFactory implements Factory<Vcs> {
  /**
   * Fixed at true, so the constructor's four null checks never fire.
   */
  private static final boolean $assertionsDisabled;

  private final VcsModule module;

  /**
   * Source of the SessionProvider, the first argument to provideVcs.
   */
  private final Provider<SessionProvider> identityProvider;

  /**
   * Source of the OkHttpClient, passed as provideVcs's second argument.
   */
  private final Provider<OkHttpClient> settingsProvider;

  private final Provider<DmpTracker> trackerProvider;

  static {
    $assertionsDisabled = true;
  }

  public VcsProviderFactory(
      VcsModule module,
      Provider<SessionProvider> identityProvider,
      Provider<OkHttpClient> settingsProvider,
      Provider<DmpTracker> trackerProvider) {
    if (!$assertionsDisabled && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsDisabled && identityProvider == null) {
      throw new AssertionError();
    }
    this.identityProvider = identityProvider;
    if (!$assertionsDisabled && settingsProvider == null) {
      throw new AssertionError();
    }
    this.settingsProvider = settingsProvider;
    if (!$assertionsDisabled && trackerProvider == null) {
      throw new AssertionError();
    }
    this.trackerProvider = trackerProvider;
  }

  public static Factory<Vcs> create(
      VcsModule module,
      Provider<SessionProvider> identityProvider,
      Provider<OkHttpClient> settingsProvider,
      Provider<DmpTracker> trackerProvider) {
    return new VcsProviderFactory(module, identityProvider, settingsProvider, trackerProvider);
  }

  @Override
  public Vcs get() {
    return provideVcs();
  }

  public Vcs provideVcs() {
    // Arguments are evaluated left to right, so the session is fetched before the HTTP client and
    // the tracker. A provider that throws stops the call before the module is reached.
    return Preconditions.checkNotNull(
        module.provideVcs(identityProvider.get(), settingsProvider.get(), trackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
