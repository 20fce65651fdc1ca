/*
 * Wraps one activity, cast once to AppCompatActivity, and hands the same object out under both
 * types.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

public class ActivityModule {
   private final AppCompatActivity activity;

   public ActivityModule(Activity activity) {
      // An activity that is not an AppCompatActivity fails here with ClassCastException.
      this.activity = (AppCompatActivity)activity;
   }

   public Activity getActivity() {
      return this.activity;
   }

   public AppCompatActivity getAppCompatActivity() {
      return this.activity;
   }
}
