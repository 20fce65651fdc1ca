/*
 * Adapts CategoriesModule2.provideCategoriesSource to Dagger's Factory interface, turning a
 * CategoriesComponent obtained from its provider into a CachedCouponsOperation of Category.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.categories.core.CategoriesComponent;

public final class ProvideCouponRepositoryFactory implements Factory {
   private final CategoriesModule2 module;
   private final Provider<CategoriesComponent> categoriesComponentProvider;

   /**
    * Arguments are checked by asserts only, so with assertions disabled a null is stored and
    * surfaces at the first get.
    */
   public ProvideCouponRepositoryFactory(CategoriesModule2 module, Provider<CategoriesComponent> categoriesComponentProvider) {
      assert module != null;

      this.module = module;

      assert categoriesComponentProvider != null;

      this.categoriesComponentProvider = categoriesComponentProvider;
   }

   public CachedCouponsOperation<Category> provideCategoriesSource() {
      // The component provider is resolved on each call, and a null result from the module is
      // turned into a NullPointerException.
      return Preconditions.checkNotNull(this.module.provideCategoriesSource(this.categoriesComponentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<CachedCouponsOperation<Category>> create(CategoriesModule2 module, Provider<CategoriesComponent> categoriesComponentProvider) {
      return new ProvideCouponRepositoryFactory(module, categoriesComponentProvider);
   }

   @Override
   public Object get() {
      return this.provideCategoriesSource();
   }
}
