/*
 * Supplies a CountryCodeSpinnerAdapter by passing a LayoutInflater from its provider to
 * IdentityModule.provideViewFactory. Because each get() calls the module anew, callers get
 * whatever the module returns per call.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import android.view.LayoutInflater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryCodeSpinnerAdapter;

public final class IdentityLayoutFactory implements Factory<CountryCodeSpinnerAdapter> {
  private final IdentityModule module;

  private final Provider<LayoutInflater> inflaterProvider;

  public IdentityLayoutFactory(IdentityModule module, Provider<LayoutInflater> inflaterProvider) {
    assert module != null;
    this.module = module;
    assert inflaterProvider != null;
    this.inflaterProvider = inflaterProvider;
  }

  @Override
  public CountryCodeSpinnerAdapter get() {
    // The inflater is taken from its provider at call time, not at construction, so it reflects
    // the provider's current value. A null adapter makes checkNotNull throw.
    return Preconditions.checkNotNull(
        module.provideViewFactory(inflaterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryCodeSpinnerAdapter> create(
      IdentityModule module, Provider<LayoutInflater> inflaterProvider) {
    return new IdentityLayoutFactory(module, inflaterProvider);
  }
}
