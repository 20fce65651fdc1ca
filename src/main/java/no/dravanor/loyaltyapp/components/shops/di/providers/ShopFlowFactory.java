/*
 * Supplies a ShopListAdapter by fetching an AddressFormatter, a ShopsConfig and an
 * OpeningHoursMapper from three providers and passing them to ShopModule.createShopFlow in that
 * order. That module method is package-private, so this factory must stay in the same package.
 * Each get queries all three providers again and builds a new adapter. A null result becomes a
 * NullPointerException.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.shops.AddressFormatter;
import no.dravanor.loyaltyapp.components.shops.ShopListAdapter;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import no.dravanor.loyaltyapp.components.shops.mapper.OpeningHoursMapper;

@SuppressWarnings("all")
public final class ShopFlowFactory implements Factory<ShopListAdapter> {
  private final ShopModule module;

  /**
   * Despite its name, this provider yields the AddressFormatter passed first to the adapter.
   */
  private final Provider<AddressFormatter> presenterProvider;

  private final Provider<ShopsConfig> shopProvider;

  /**
   * Yields the OpeningHoursMapper, which ShopHelperFactory can produce from a Context.
   */
  private final Provider<OpeningHoursMapper> helperProvider;

  public ShopFlowFactory(
      ShopModule module,
      Provider<AddressFormatter> presenterProvider,
      Provider<ShopsConfig> shopProvider,
      Provider<OpeningHoursMapper> helperProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert shopProvider != null;
    this.shopProvider = shopProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public ShopListAdapter get() {
    return provideShopFlow();
  }

  /**
   * The argument order must match createShopFlow: formatter, config, mapper. Reordering the
   * provider calls here would pass the wrong objects only if their types matched, so the compiler
   * guards this.
   */
  public ShopListAdapter provideShopFlow() {
    return checkNotNull(
        module.createShopFlow(presenterProvider.get(), shopProvider.get(), helperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopListAdapter> create(
      ShopModule module,
      Provider<AddressFormatter> presenterProvider,
      Provider<ShopsConfig> shopProvider,
      Provider<OpeningHoursMapper> helperProvider) {
    return new ShopFlowFactory(module, presenterProvider, shopProvider, helperProvider);
  }
}
