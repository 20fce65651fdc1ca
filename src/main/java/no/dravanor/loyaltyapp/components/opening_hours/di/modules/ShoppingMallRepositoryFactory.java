/*
 * Supplies a ShoppingMallRepository. Each get resolves a Context and the OpeningHours component.
 * OpeningHoursUiModule.provideShoppingMallRepository then builds a new repository from the context
 * and the component's shopping mall configuration.
 */
package no.dravanor.loyaltyapp.components.opening_hours.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.opening_hours.OpeningHours;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.ShoppingMallRepository;

public final class ShoppingMallRepositoryFactory implements Factory<ShoppingMallRepository> {
  private final OpeningHoursUiModule module;

  /**
   * This provider is resolved before the component provider, because Java evaluates the call's
   * arguments left to right.
   */
  private final Provider<Context> contextProvider;

  /**
   * Only the component's shopping mall configuration is used, and the module reads it each time a
   * repository is built.
   */
  private final Provider<OpeningHours> componentProvider;

  public ShoppingMallRepositoryFactory(OpeningHoursUiModule module,
      Provider<Context> contextProvider, Provider<OpeningHours> componentProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public ShoppingMallRepository get() {
    return provideShoppingMallRepository();
  }

  public static Factory<ShoppingMallRepository> create(OpeningHoursUiModule module,
      Provider<Context> contextProvider, Provider<OpeningHours> componentProvider) {
    return new ShoppingMallRepositoryFactory(module, contextProvider, componentProvider);
  }

  public ShoppingMallRepository provideShoppingMallRepository() {
    // A null repository from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideShoppingMallRepository(contextProvider.get(), componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
