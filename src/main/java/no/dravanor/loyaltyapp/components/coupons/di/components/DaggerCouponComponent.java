/*
 * Wires the coupon category details screens: it builds providers over a parent CouponsComponent
 * and a CouponsModule2, then answers the CategoryDetailsSubcomponent calls from them. The builder
 * must receive both before build. Initialize then creates each provider once, wrapping several in
 * DoubleCheck so they hand out one instance per component. newDetailsComponent creates a nested
 * subcomponent for one CouponDetailsModule, whose providers reuse this component's shared ones and
 * add the category-specific coupons, dates, loader and presenter. The small Factory classes at the
 * end forward each parent-component getter and reject a null result.
 */
package no.dravanor.loyaltyapp.components.coupons.di.components;

import java.util.Date;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.api.OfferEvents;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.coupons.BaseCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsActivity;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsInjector;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryLoader;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryPresenter;
import no.dravanor.loyaltyapp.components.coupons.details.CouponDetailsPresenter;
import no.dravanor.loyaltyapp.components.coupons.details.DetailsListFragment;
import no.dravanor.loyaltyapp.components.coupons.details.DetailsListFragmentInjector;
import no.dravanor.loyaltyapp.components.coupons.details.data.CouponDatesRepository;
import no.dravanor.loyaltyapp.components.coupons.di.ActivityModule;
import no.dravanor.loyaltyapp.components.coupons.di.ApiKeyFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponCountFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponDetailsFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponDetailsModule;
import no.dravanor.loyaltyapp.components.coupons.di.CouponSourceFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsModule2;
import no.dravanor.loyaltyapp.components.coupons.di.ProvideCategoryLoaderFactory;
import no.dravanor.loyaltyapp.components.coupons.di.ProvideCouponsSourceFactory;
import no.dravanor.loyaltyapp.components.coupons.di.ProvideDateFactory;
import no.dravanor.loyaltyapp.components.coupons.di.ProvidePresenterFactory;

public final class DaggerCouponComponent implements CategoryDetailsSubcomponent {
   /**
    * Supplies the ErrorMessageResolver from the parent's getErrorMessageProvider; used by both
    * member injectors.
    */
   private Provider<ErrorMessageResolver> uiProvider;
   /**
    * Supplies OfferEvents, read from the parent's getNetworkingCache on every get.
    */
   private Provider<OfferEvents> activityProvider;
   /**
    * Parent's coupons API, used for the categories source here and for the coupons operation in
    * each details subcomponent.
    */
   private Provider<CouponsRepository> couponsApiProvider;
   /**
    * Parent's details repository; only the details subcomponent's date provider reads it.
    */
   private Provider<CouponDatesRepository> detailsRepositoryProvider;
   /**
    * Cached categories operation built by CouponSourceFactory; feeds the coupon details presenter.
    */
   private Provider<CachedCouponsOperation<Category>> couponsSourceProvider;
   /**
    * Cached, so getCouponDetailsPresenter returns one presenter per component.
    */
   private Provider<CouponDetailsPresenter> detailsComponentProvider;
   /**
    * Supplies the CouponConfig from the parent's getCouponsCache; it is uncached, so each get asks
    * the parent again.
    */
   private Provider<CouponConfig> couponsProvider;
   /**
    * Cached Integer from CouponCountFactory, handed to the CategoryDetailsActivity injector.
    */
   private Provider<Integer> couponsLimitProvider;
   /**
    * Cached API key String from ApiKeyFactory, passed to each details subcomponent's coupons,
    * dates and loader factories.
    */
   private Provider<String> categoriesProvider;
   private MembersInjector<CategoryDetailsActivity> categoryDetailsInjector;

   /**
    * The only constructor is private; instances come from Builder.build, which has already checked
    * both inputs, and the assert only runs with assertions enabled.
    */
   private DaggerCouponComponent(DaggerCouponComponent.Builder builder) {
      assert builder != null;
      this.initialize(builder);
   }

   /**
    * Order matters: each provider is created after the ones passed into it, e.g. couponsProvider
    * before couponsLimitProvider and the injector, couponsApiProvider before
    * couponsSourceProvider, and both couponsSourceProvider and activityProvider before
    * detailsComponentProvider; swapping lines would pass a field that is still null.
    */
   private void initialize(DaggerCouponComponent.Builder builder) {
      this.couponsProvider = new DaggerCouponComponent.CouponsProvider(builder.componentDependency);
      this.couponsLimitProvider = DoubleCheck.provider(CouponCountFactory.create(builder.couponsModule, this.couponsProvider));
      this.uiProvider = new DaggerCouponComponent.UiProvider(builder.componentDependency);
      this.categoryDetailsInjector = CategoryDetailsInjector.create(this.couponsLimitProvider, this.couponsProvider, this.uiProvider);
      this.couponsApiProvider = new DaggerCouponComponent.CouponsApiProvider(builder.componentDependency);
      this.couponsSourceProvider = DoubleCheck.provider(CouponSourceFactory.create(builder.couponsModule, this.couponsApiProvider));
      this.activityProvider = new DaggerCouponComponent.ActivityProvider(builder.componentDependency);
      this.detailsComponentProvider = DoubleCheck.provider(CouponDetailsFactory.create(builder.couponsModule, this.couponsSourceProvider, this.activityProvider));
      // The last two are read only by DetailsSubcomponentImpl, which needs them set before
      // newDetailsComponent is called; the constructor guarantees that.
      this.categoriesProvider = DoubleCheck.provider(ApiKeyFactory.create(builder.couponsModule));
      this.detailsRepositoryProvider = new DaggerCouponComponent.DetailsRepositoryProvider(builder.componentDependency);
   }

   public static DaggerCouponComponent.Builder builder() {
      return new DaggerCouponComponent.Builder();
   }

   /**
    * Each call yields a new subcomponent with its own cached providers, so two category modules
    * never share a presenter or loader.
    */
   @Override
   public DetailsListSubcomponent newDetailsComponent(CouponDetailsModule couponDetailsModule) {
      return new DaggerCouponComponent.DetailsSubcomponentImpl(couponDetailsModule);
   }

   /**
    * DoubleCheck makes this the same presenter on every call to this component.
    */
   @Override
   public CouponDetailsPresenter getCouponDetailsPresenter() {
      return this.detailsComponentProvider.get();
   }

   /**
    * The injector was created from the coupon limit, config and error resolver providers.
    */
   @Override
   public void injectCategoryDetails(CategoryDetailsActivity activity) {
      this.categoryDetailsInjector.injectMembers(activity);
   }

   /**
    * Collects the two required inputs; setters reject null at once through
    * Preconditions.checkNotNull, and build fails if either was never set.
    */
   public static final class Builder {
      private CouponsModule2 couponsModule;
      private CouponsComponent componentDependency;

      private Builder() {
      }

      /**
       * The module is checked first, so with neither set the message names CouponsModule2; the
       * result is typed as the interface, not the concrete class.
       */
      public CategoryDetailsSubcomponent build() {
         if(this.couponsModule == null) {
            throw new IllegalStateException(CouponsModule2.class.getCanonicalName() + " must be set");
         } else if(this.componentDependency == null) {
            throw new IllegalStateException(CouponsComponent.class.getCanonicalName() + " must be set");
         } else {
            return new DaggerCouponComponent(this);
         }
      }

      public DaggerCouponComponent.Builder setCouponsComponent(CouponsComponent couponsComponent) {
         // Supplies every parent-component value the providers read.
         this.componentDependency = Preconditions.checkNotNull(couponsComponent);
         return this;
      }

      // The module is not used by this component; it is only checked for null.
      @Deprecated
      public DaggerCouponComponent.Builder setActivityModule(ActivityModule activityModule) {
         Preconditions.checkNotNull(activityModule);
         return this;
      }

      public DaggerCouponComponent.Builder setCouponsModule(CouponsModule2 couponsModule) {
         // Source for the coupon limit, categories source, details presenter and API key
         // providers.
         this.couponsModule = Preconditions.checkNotNull(couponsModule);
         return this;
      }
   }

   /**
    * Per-category child of the outer component; as an inner class it reads the outer provider
    * fields directly, so the outer initialize must have run, which the outer constructor ensures.
    */
   private final class DetailsSubcomponentImpl implements DetailsListSubcomponent {
      private MembersInjector<DetailsListFragment> detailsListFragmentInjector;
      private Provider<CachedCouponsOperation<Date>> categoryDateProvider;
      private Provider<BaseCouponsOperation<Coupon>> categoryCouponsProvider;
      private Provider<CategoryPresenter> categoryPresenterSourceProvider;
      private Provider<CategoryLoader> categoryLoaderProvider;
      /**
       * Passed to all four factories; three of them use its category id.
       */
      private final CouponDetailsModule couponDetailsModule;

      private DetailsSubcomponentImpl(CouponDetailsModule couponDetailsModule) {
         // A null module fails here with NullPointerException rather than later in a factory.
         this.couponDetailsModule = Preconditions.checkNotNull(couponDetailsModule);
         this.initialize();
      }

      /**
       * categoryPresenterSourceProvider is built last because it takes the coupons, dates and
       * loader providers; the fragment injector uses only outer providers.
       */
      private void initialize() {
         this.detailsListFragmentInjector = DetailsListFragmentInjector.create(DaggerCouponComponent.this.uiProvider, DaggerCouponComponent.this.couponsProvider);
         this.categoryCouponsProvider = DoubleCheck.provider(ProvideCouponsSourceFactory.create(this.couponDetailsModule, DaggerCouponComponent.this.couponsApiProvider, DaggerCouponComponent.this.categoriesProvider));
         this.categoryDateProvider = DoubleCheck.provider(ProvideDateFactory.create(this.couponDetailsModule, DaggerCouponComponent.this.detailsRepositoryProvider, DaggerCouponComponent.this.categoriesProvider));
         this.categoryLoaderProvider = DoubleCheck.provider(ProvideCategoryLoaderFactory.create(this.couponDetailsModule, DaggerCouponComponent.this.activityProvider, DaggerCouponComponent.this.categoriesProvider));
         this.categoryPresenterSourceProvider = DoubleCheck.provider(ProvidePresenterFactory.create(this.couponDetailsModule, this.categoryCouponsProvider, this.categoryDateProvider, this.categoryLoaderProvider, DaggerCouponComponent.this.couponsProvider));
      }

      /**
       * Cached per subcomponent: repeated calls return the same presenter.
       */
      @Override
      public CategoryPresenter getPresenter() {
         return this.categoryPresenterSourceProvider.get();
      }

      /**
       * Fills the fragment using the outer error resolver and config providers.
       */
      @Override
      public void inject(DetailsListFragment detailsListFragment) {
         this.detailsListFragmentInjector.injectMembers(detailsListFragment);
      }
   }

   /**
    * Adapter from the parent's getDetailsRepository to a Factory; it caches nothing, calling the
    * parent on each get.
    */
   private static class DetailsRepositoryProvider implements Factory<CouponDatesRepository> {
      private final CouponsComponent couponsComponent;

      DetailsRepositoryProvider(CouponsComponent couponsComponent) {
         this.couponsComponent = couponsComponent;
      }

      @Override
      public CouponDatesRepository get() {
         // A null from the parent fails with NullPointerException carrying this message.
         return Preconditions.checkNotNull(this.couponsComponent.getDetailsRepository(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Forwards getNetworkingCache from the parent as OfferEvents, calling it on every get.
    */
   private static class ActivityProvider implements Factory<OfferEvents> {
      private final CouponsComponent couponsComponent;

      ActivityProvider(CouponsComponent couponsComponent) {
         this.couponsComponent = couponsComponent;
      }

      @Override
      public OfferEvents get() {
         return Preconditions.checkNotNull(this.couponsComponent.getNetworkingCache(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Forwards the parent's getCouponsApi, uncached.
    */
   private static class CouponsApiProvider implements Factory<CouponsRepository> {
      private final CouponsComponent couponsComponent;

      CouponsApiProvider(CouponsComponent couponsComponent) {
         this.couponsComponent = couponsComponent;
      }

      @Override
      public CouponsRepository get() {
         return Preconditions.checkNotNull(this.couponsComponent.getCouponsApi(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Forwards the parent's getErrorMessageProvider, uncached.
    */
   private static class UiProvider implements Factory<ErrorMessageResolver> {
      private final CouponsComponent couponsComponent;

      UiProvider(CouponsComponent couponsComponent) {
         this.couponsComponent = couponsComponent;
      }

      @Override
      public ErrorMessageResolver get() {
         return Preconditions.checkNotNull(this.couponsComponent.getErrorMessageProvider(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Forwards the parent's getCouponsCache as the CouponConfig, uncached.
    */
   private static class CouponsProvider implements Factory<CouponConfig> {
      private final CouponsComponent couponsComponent;

      CouponsProvider(CouponsComponent couponsComponent) {
         this.couponsComponent = couponsComponent;
      }

      @Override
      public CouponConfig get() {
         return Preconditions.checkNotNull(this.couponsComponent.getCouponsCache(), "Cannot return null from a non-@Nullable component method");
      }
   }
}
