/*
 * Adapts ActivityModule.getAppCompatActivity to Dagger's Factory interface; it returns the same
 * object ProvideActivityFactory hands out, typed as AppCompatActivity.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.support.v7.app.AppCompatActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAppCompatActivityFactory implements Factory {
   private final ActivityModule module;

   public ProvideAppCompatActivityFactory(ActivityModule module) {
      // Enforced only with assertions enabled.
      assert module != null;

      this.module = module;
   }

   public AppCompatActivity provideAppCompatActivity() {
      // A null from the module becomes a NullPointerException carrying this message.
      return Preconditions.checkNotNull(this.module.getAppCompatActivity(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<AppCompatActivity> create(ActivityModule module) {
      return new ProvideAppCompatActivityFactory(module);
   }

   @Override
   public Object get() {
      return this.provideAppCompatActivity();
   }
}
