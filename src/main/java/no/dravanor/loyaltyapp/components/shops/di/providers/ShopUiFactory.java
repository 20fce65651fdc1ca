/*
 * Supplies a NavigationDrawerHelper by fetching an AppCompatActivity and a ShopsConfig from their
 * providers and passing them to ShopUiModule.createShopUi. That module method is package-private,
 * so this factory must stay in this package. No instance is cached, so each get builds a new
 * helper for the activity the provider returns at that moment. A null result becomes a
 * NullPointerException.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.support.v7.app.AppCompatActivity;
import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;

@SuppressWarnings("all")
public final class ShopUiFactory implements Factory<NavigationDrawerHelper> {
  private final ShopUiModule module;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<ShopsConfig> shopProvider;

  public ShopUiFactory(
      ShopUiModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<ShopsConfig> shopProvider) {
    // These asserts only run when Java assertions are enabled; without them a null provider fails
    // later, on the first get.
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert shopProvider != null;
    this.shopProvider = shopProvider;
  }

  @Override
  public NavigationDrawerHelper get() {
    return provideShopUi();
  }

  /**
   * The activity is fetched before the config because of left-to-right argument evaluation. A
   * helper obtained here is tied to that specific activity instance.
   */
  public NavigationDrawerHelper provideShopUi() {
    return checkNotNull(
        module.createShopUi(activityProvider.get(), shopProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationDrawerHelper> create(
      ShopUiModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<ShopsConfig> shopProvider) {
    return new ShopUiFactory(module, activityProvider, shopProvider);
  }
}
