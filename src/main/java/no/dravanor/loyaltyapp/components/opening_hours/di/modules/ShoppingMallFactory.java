/*
 * Supplies a ShoppingMallList by passing each call to OpeningHoursUiModule.provideShoppingMall,
 * which returns a new list object every time and takes no arguments.
 */
package no.dravanor.loyaltyapp.components.opening_hours.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.ShoppingMallList;

public final class ShoppingMallFactory implements Factory<ShoppingMallList> {
  private final OpeningHoursUiModule module;

  public ShoppingMallFactory(OpeningHoursUiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ShoppingMallList get() {
    return provideShoppingMall();
  }

  public static Factory<ShoppingMallList> create(OpeningHoursUiModule module) {
    return new ShoppingMallFactory(module);
  }

  public ShoppingMallList provideShoppingMall() {
    // This factory needs no providers, so it never triggers other dependencies. A null result from
    // the module becomes a NullPointerException.
    return Preconditions.checkNotNull(module.provideShoppingMall(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
