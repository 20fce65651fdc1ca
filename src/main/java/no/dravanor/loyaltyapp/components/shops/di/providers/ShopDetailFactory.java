/*
 * Supplies ShopEvents by passing a ShopsConfig from its provider to ShopAppModule.provideSession
 * on every get. A null result is rejected with a NullPointerException. No instance is cached, so
 * repeated calls each go back to the module.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import no.dravanor.loyaltyapp.components.analytics.api.ShopEvents;

@SuppressWarnings("all")
public final class ShopDetailFactory implements Factory<ShopEvents> {
  private final ShopAppModule module;

  private final Provider<ShopsConfig> shopProvider;

  public ShopDetailFactory(ShopAppModule module, Provider<ShopsConfig> shopProvider) {
    assert module != null;
    this.module = module;
    assert shopProvider != null;
    this.shopProvider = shopProvider;
  }

  @Override
  public ShopEvents get() {
    return provideShopDetail();
  }

  /**
   * The config is fetched fresh on each call before the module is asked.
   */
  public ShopEvents provideShopDetail() {
    return checkNotNull(
        module.provideSession(shopProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopEvents> create(ShopAppModule module, Provider<ShopsConfig> shopProvider) {
    return new ShopDetailFactory(module, shopProvider);
  }
}
