/*
 * Adapts NavigatorModule.provideNavigator to Dagger's Factory interface, building a
 * NavigationDrawerHelper from the activity and coupon config fetched from their providers on each
 * call.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.support.v7.app.AppCompatActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;

public final class ProvideNavigatorFactory implements Factory {
   private final NavigatorModule module;
   private final Provider<AppCompatActivity> appCompatActivityProvider;
   private final Provider<CouponConfig> couponConfigProvider;

   /**
    * Null arguments are caught only when assertions are enabled.
    */
   public ProvideNavigatorFactory(NavigatorModule module, Provider<AppCompatActivity> appCompatActivityProvider, Provider<CouponConfig> couponConfigProvider) {
      assert module != null;

      this.module = module;

      assert appCompatActivityProvider != null;

      this.appCompatActivityProvider = appCompatActivityProvider;

      assert couponConfigProvider != null;

      this.couponConfigProvider = couponConfigProvider;
   }

   public NavigationDrawerHelper provideNavigator() {
      // The module delegates to the config's delegate factory, so a null from that factory ends
      // here as a NullPointerException; nothing is cached, so each call goes to the delegate
      // factory again.
      return Preconditions.checkNotNull(this.module.provideNavigator(this.appCompatActivityProvider.get(), this.couponConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   /**
    * Static entry point matching the constructor's arguments.
    */
   public static Factory<NavigationDrawerHelper> create(NavigatorModule module, Provider<AppCompatActivity> appCompatActivityProvider, Provider<CouponConfig> couponConfigProvider) {
      return new ProvideNavigatorFactory(module, appCompatActivityProvider, couponConfigProvider);
   }

   @Override
   public Object get() {
      return this.provideNavigator();
   }
}
