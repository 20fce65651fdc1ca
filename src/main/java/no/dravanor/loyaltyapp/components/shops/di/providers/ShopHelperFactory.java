/*
 * Supplies an OpeningHoursMapper by passing a Context from its provider to
 * ShopModule.provideShopHelper on each get. The module constructs a new mapper every time, and
 * nothing is cached here. A null result is rejected with a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.shops.mapper.OpeningHoursMapper;

@SuppressWarnings("all")
public final class ShopHelperFactory implements Factory<OpeningHoursMapper> {
  private final ShopModule module;

  private final Provider<Context> contextProvider;

  public ShopHelperFactory(ShopModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OpeningHoursMapper get() {
    return provideShopHelper();
  }

  /**
   * The Context is obtained per call, so the mapper is bound to whichever Context the provider
   * currently returns.
   */
  public OpeningHoursMapper provideShopHelper() {
    return checkNotNull(
        module.provideShopHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OpeningHoursMapper> create(ShopModule module, Provider<Context> contextProvider) {
    return new ShopHelperFactory(module, contextProvider);
  }
}
