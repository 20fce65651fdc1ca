/*
 * Supplies an AddressFormatter by taking a PhoneNumberFormatter from its provider and passing it
 * to ShopPresenterModule.createPresenter, which forwards to the caller-supplied PresenterFactory.
 * Each get asks the provider again and builds a new formatter. A null from that factory is
 * rejected here with a NullPointerException rather than passed on.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.shops.AddressFormatter;
import no.dravanor.loyaltyapp.components.shops.PhoneNumberFormatter;

@SuppressWarnings("all")
public final class ShopPresenterProviderFactory implements Factory<AddressFormatter> {
  private final ShopPresenterModule presenterModule;

  /**
   * Despite its name, this provider yields the PhoneNumberFormatter that the formatter is built
   * from.
   */
  private final Provider<PhoneNumberFormatter> requestProvider;

  public ShopPresenterProviderFactory(
      ShopPresenterModule presenterModule, Provider<PhoneNumberFormatter> requestProvider) {
    assert presenterModule != null;
    this.presenterModule = presenterModule;
    assert requestProvider != null;
    this.requestProvider = requestProvider;
  }

  @Override
  public AddressFormatter get() {
    return provideShopPresenter();
  }

  /**
   * The null check covers whatever the PresenterFactory returns, since ShopPresenterModule adds no
   * check of its own.
   */
  public AddressFormatter provideShopPresenter() {
    return checkNotNull(
        presenterModule.createPresenter(requestProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressFormatter> create(
      ShopPresenterModule presenterModule, Provider<PhoneNumberFormatter> requestProvider) {
    return new ShopPresenterProviderFactory(presenterModule, requestProvider);
  }
}
