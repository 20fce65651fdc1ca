/*
 * Adapts ActivityModule.getActivity to Dagger's Factory interface, rejecting a null result.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivityFactory implements Factory {
   private final ActivityModule module;

   public ProvideActivityFactory(ActivityModule module) {
      // Checked only when assertions are enabled; otherwise a null module fails at the first get.
      assert module != null;

      this.module = module;
   }

   public Activity provideActivity() {
      // Throws NullPointerException with this message if the module returns null.
      return Preconditions.checkNotNull(this.module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<Activity> create(ActivityModule module) {
      return new ProvideActivityFactory(module);
   }

   @Override
   public Object get() {
      return this.provideActivity();
   }
}
