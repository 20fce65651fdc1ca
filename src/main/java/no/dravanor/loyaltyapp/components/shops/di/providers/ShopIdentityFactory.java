/*
 * Supplies a RefreshTokenDelegate by passing a ShopsConfig from its provider to
 * ShopAppModule.provideIdentity on every get. A null result becomes a NullPointerException with
 * the message shown. No instance is kept, so each call goes back to the module.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;

@SuppressWarnings("all")
public final class ShopIdentityFactory implements Factory<RefreshTokenDelegate> {
  private final ShopAppModule module;

  private final Provider<ShopsConfig> shopProvider;

  public ShopIdentityFactory(ShopAppModule module, Provider<ShopsConfig> shopProvider) {
    assert module != null;
    this.module = module;
    assert shopProvider != null;
    this.shopProvider = shopProvider;
  }

  @Override
  public RefreshTokenDelegate get() {
    return provideIdentity();
  }

  /**
   * The config is read fresh on each call before delegating.
   */
  public RefreshTokenDelegate provideIdentity() {
    return checkNotNull(
        module.provideIdentity(shopProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RefreshTokenDelegate> create(ShopAppModule module, Provider<ShopsConfig> shopProvider) {
    return new ShopIdentityFactory(module, shopProvider);
  }
}
