/*
 * Supplies a NavigationDrawerHelper, whatever the class name suggests. Each get resolves the
 * OpeningHours component from its provider, passes it to
 * OpeningHoursUiModule.provideDetailsPresenter, and fails with a NullPointerException if the
 * module returns null.
 */
package no.dravanor.loyaltyapp.components.opening_hours.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHours;

public final class DetailsPresenterFactory implements Factory<NavigationDrawerHelper> {
  private final OpeningHoursUiModule module;

  /**
   * This provider is queried on every call, so the component is fetched again each time rather
   * than cached here.
   */
  private final Provider<OpeningHours> componentProvider;

  public DetailsPresenterFactory(OpeningHoursUiModule module, Provider<OpeningHours> componentProvider) {
    assert module != null;
    this.module = module;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public NavigationDrawerHelper get() {
    return provideDetailsPresenter();
  }

  public static Factory<NavigationDrawerHelper> create(OpeningHoursUiModule module, Provider<OpeningHours> componentProvider) {
    return new DetailsPresenterFactory(module, componentProvider);
  }

  public NavigationDrawerHelper provideDetailsPresenter() {
    // The module asks the component's drawer factory for a new helper on each call, bound to the
    // activity the UI module holds.
    return Preconditions.checkNotNull(module.provideDetailsPresenter(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
