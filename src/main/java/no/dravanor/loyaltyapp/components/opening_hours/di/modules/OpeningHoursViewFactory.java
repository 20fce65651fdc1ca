/*
 * Supplies the ErrorMessageResolver, which OpeningHoursUiModule implements with an
 * OpeningHoursScreen. Each get takes a Context from its provider and passes it to
 * provideOpeningHoursView.
 */
package no.dravanor.loyaltyapp.components.opening_hours.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;

public final class OpeningHoursViewFactory implements Factory<ErrorMessageResolver> {
  private final OpeningHoursUiModule module;

  /**
   * The same context feeds both the screen and its NetworkErrorHandler.
   */
  private final Provider<Context> contextProvider;

  public OpeningHoursViewFactory(OpeningHoursUiModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorMessageResolver get() {
    return provideOpeningHoursView();
  }

  public static Factory<ErrorMessageResolver> create(OpeningHoursUiModule module, Provider<Context> contextProvider) {
    return new OpeningHoursViewFactory(module, contextProvider);
  }

  public ErrorMessageResolver provideOpeningHoursView() {
    // A new screen is created on each call. A null result from the module becomes a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideOpeningHoursView(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
