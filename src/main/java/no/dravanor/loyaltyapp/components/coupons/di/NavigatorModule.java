/*
 * Builds the navigation drawer helper for an activity through the delegate factory held in the
 * coupon config.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.support.v7.app.AppCompatActivity;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;

public class NavigatorModule {
   /**
    * Package-private; ProvideNavigatorFactory reaches it from the same package.
    */
   NavigationDrawerHelper provideNavigator(AppCompatActivity appCompatActivity, CouponConfig couponConfig) {
      return couponConfig.getMainNavigationActivityDelegateFactory().create(appCompatActivity);
   }
}
