/*
 * Supplies a ShoppingMallPresenter by resolving an OpeningHoursApi, a ShoppingMallRepository and
 * AppSettings from their providers and passing them to
 * OpeningHoursUiModule.provideShoppingMallPresenter. Each get builds a new presenter and queries
 * every provider again. The cost of one call therefore includes whatever those providers
 * construct.
 */
package no.dravanor.loyaltyapp.components.opening_hours.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.core.settings.AppSettings;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursApi;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.ShoppingMallPresenter;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.ShoppingMallRepository;

public final class ShoppingMallPresenterFactory implements Factory<ShoppingMallPresenter> {
  private final OpeningHoursUiModule module;

  /**
   * OpeningHoursApi instances in this package come from NetworkModule.provideOpeningHoursApi,
   * which pairs a NetworkClient with the Retrofit service.
   */
  private final Provider<OpeningHoursApi> apiProvider;

  private final Provider<ShoppingMallRepository> repositoryProvider;

  /**
   * The settings come from the network module side, read from the OpeningHours component, while
   * the presenter itself is built by the UI module.
   */
  private final Provider<AppSettings> settingsProvider;

  public ShoppingMallPresenterFactory(OpeningHoursUiModule module,
      Provider<OpeningHoursApi> apiProvider, Provider<ShoppingMallRepository> repositoryProvider,
      Provider<AppSettings> settingsProvider) {
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ShoppingMallPresenter get() {
    return provideShoppingMallPresenter();
  }

  public static Factory<ShoppingMallPresenter> create(OpeningHoursUiModule module,
      Provider<OpeningHoursApi> apiProvider, Provider<ShoppingMallRepository> repositoryProvider,
      Provider<AppSettings> settingsProvider) {
    return new ShoppingMallPresenterFactory(module, apiProvider, repositoryProvider, settingsProvider);
  }

  public ShoppingMallPresenter provideShoppingMallPresenter() {
    // The providers resolve in parameter order: api, then repository, then settings.
    return Preconditions.checkNotNull(module.provideShoppingMallPresenter(apiProvider.get(), repositoryProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
