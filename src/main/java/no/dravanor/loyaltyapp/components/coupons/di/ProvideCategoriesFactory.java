/*
 * Adapts CategoriesModule2.createPresenter to Dagger's Factory interface, producing a
 * CouponCategoriesPresenter from five dependencies. Each dependency comes through its own
 * Provider, held unresolved until provideCategories runs. Only then are all five fetched, left to
 * right in constructor order, and passed to the module. Nothing is cached here, so each get call
 * resolves the providers again and asks the module for a presenter again.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.api.OfferEvents;
import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesPresenter;
import no.dravanor.loyaltyapp.components.coupons.store.CouponStore;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

public final class ProvideCategoriesFactory implements Factory {
   private final CategoriesModule2 module;
   private final Provider<CachedCouponsOperation<Category>> categorySourceProvider;
   private final Provider<SessionProvider> sessionProvider;
   private final Provider<AuthenticationNavigator> navigatorProvider;
   private final Provider<CouponStore> storeProvider;
   private final Provider<OfferEvents> offerEventsProvider;

   /**
    * Every argument is null-checked by an assert, which only runs when assertions are enabled;
    * with them off a null provider is stored and fails at the first provideCategories.
    */
   public ProvideCategoriesFactory(CategoriesModule2 module, Provider<CachedCouponsOperation<Category>> categorySourceProvider, Provider<SessionProvider> sessionProvider, Provider<AuthenticationNavigator> navigatorProvider, Provider<CouponStore> storeProvider, Provider<OfferEvents> offerEventsProvider) {
      assert module != null;

      this.module = module;

      assert categorySourceProvider != null;

      this.categorySourceProvider = categorySourceProvider;

      assert sessionProvider != null;

      this.sessionProvider = sessionProvider;

      assert navigatorProvider != null;

      this.navigatorProvider = navigatorProvider;

      assert storeProvider != null;

      this.storeProvider = storeProvider;

      assert offerEventsProvider != null;

      this.offerEventsProvider = offerEventsProvider;
   }

   public CouponCategoriesPresenter provideCategories() {
      // A null presenter from the module fails with NullPointerException instead of being
      // returned.
      return Preconditions.checkNotNull(this.module.createPresenter(this.categorySourceProvider.get(), this.sessionProvider.get(), this.navigatorProvider.get(), this.storeProvider.get(), this.offerEventsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   /**
    * Static entry point; equivalent to the constructor, but typed as a Factory of the presenter.
    */
   public static Factory<CouponCategoriesPresenter> create(CategoriesModule2 module, Provider<CachedCouponsOperation<Category>> categorySourceProvider, Provider<SessionProvider> sessionProvider, Provider<AuthenticationNavigator> navigatorProvider, Provider<CouponStore> storeProvider, Provider<OfferEvents> offerEventsProvider) {
      return new ProvideCategoriesFactory(module, categorySourceProvider, sessionProvider, navigatorProvider, storeProvider, offerEventsProvider);
   }

   @Override
   public Object get() {
      return this.provideCategories();
   }
}
