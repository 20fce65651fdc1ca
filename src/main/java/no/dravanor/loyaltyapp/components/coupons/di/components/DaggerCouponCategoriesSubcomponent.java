package no.dravanor.loyaltyapp.components.coupons.di.components;

import android.app.Activity;

import java.util.List;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.categories.CategoriesPresenter;
import no.dravanor.loyaltyapp.components.coupons.categories.CategoriesView;
import no.dravanor.loyaltyapp.components.coupons.categories.CategoriesViewInjector;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesActivity;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesActivityInjector;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesPresenter;
import no.dravanor.loyaltyapp.components.coupons.categories.core.CategoriesComponent;
import no.dravanor.loyaltyapp.components.coupons.di.modules.ActivityModule;
import no.dravanor.loyaltyapp.components.coupons.di.modules.CategoriesListModule;
import no.dravanor.loyaltyapp.components.coupons.di.CategoriesModule;
import no.dravanor.loyaltyapp.components.coupons.di.CategoriesPresenterFactory;
import no.dravanor.loyaltyapp.components.coupons.di.IdentityProviderFactory;
import no.dravanor.loyaltyapp.components.coupons.di.NavigatorModule;
import no.dravanor.loyaltyapp.components.coupons.di.ProvideActivityFactory;
import no.dravanor.loyaltyapp.components.coupons.di.ProvideAppCompatActivityFactory;
import no.dravanor.loyaltyapp.components.coupons.di.ProvideCategoriesFactory;
import no.dravanor.loyaltyapp.components.coupons.di.ProvideCouponRepositoryFactory;
import no.dravanor.loyaltyapp.components.coupons.di.ProvideNavigatorFactory;
import no.dravanor.loyaltyapp.components.coupons.store.CouponStore;
import no.dravanor.loyaltyapp.components.identity.api.AuthenticationNavigator;
import no.dravanor.loyaltyapp.components.identity.api.SessionProvider;
import no.dravanor.loyaltyapp.components.analytics.api.OfferEvents;

/**
 * Activity-level graph. Providers backed by the parent component only delegate to CouponsComponent
 * on each request.
 */
public final class DaggerCouponCategoriesSubcomponent implements CouponCategoriesSubcomponent {
  private javax.a.a_2<ErrorMessageResolver> errorMessageResolver;

  private javax.a.a_2<android.support.v7.app.c_2> appCompatActivity;

  private javax.a.a_2<OfferEvents> offerEvents;

  private javax.a.a_2<CouponStore> couponStore;

  private a.a_2<CouponCategoriesActivity> activityInjector;

  private javax.a.a_2<CouponConfig> couponConfig;

  private javax.a.a_2<SessionProvider> sessionProvider;

  private javax.a.a_2<CachedCouponsOperation<List<Category>>> cachedCategories;

  private javax.a.a_2<NavigationDrawerHelper> navigationDrawerHelper;

  private javax.a.a_2<Activity> activity;

  private javax.a.a_2<CategoriesComponent> categoriesComponent;

  private javax.a.a_2<CategoriesPresenter> categoriesPresenter;

  private DaggerCouponCategoriesSubcomponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: appCompatActivity and couponConfig must exist before the navigator factory
   * takes them, and the injector needs the navigator, config and error resolver.
   */
  private void initialize(final Builder builder) {

    this.appCompatActivity =
        a.a.a_2.a(ProvideAppCompatActivityFactory.create(builder.activityModule));

    this.couponConfig =
        new a.a.b_2<CouponConfig>() {
          // Copied from the builder when the provider is created, so later builder changes do not
          // reach it. The same pattern is used in each parent-backed provider below.
          private final CouponsComponent couponsComponent = builder.couponsComponent;

          @Override
          public CouponConfig a() {
            // Asks the parent on every call, so this provider returns whatever the parent's own
            // provider returns.
            return a.a.d_2.a(
                couponsComponent.getCouponsCache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built from the activity module's AppCompat activity together with the coupon config.
    this.navigationDrawerHelper =
        ProvideNavigatorFactory.create(
            builder.navigatorModule, appCompatActivity, couponConfig);

    this.errorMessageResolver =
        new a.a.b_2<ErrorMessageResolver>() {
          private final CouponsComponent couponsComponent = builder.couponsComponent;

          @Override
          public ErrorMessageResolver a() {
            return a.a.d_2.a(
                couponsComponent.getErrorMessageProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.activityInjector =
        CouponCategoriesActivityInjector.create(
            navigationDrawerHelper,
            couponConfig,
            errorMessageResolver);

    this.cachedCategories =
        new a.a.b_2<CachedCouponsOperation<List<Category>>>() {
          private final CouponsComponent couponsComponent = builder.couponsComponent;

          @Override
          public CachedCouponsOperation<List<Category>> a() {
            return a.a.d_2.a(
                couponsComponent.getCouponsRepositoryObservable(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.offerEvents =
        new a.a.b_2<OfferEvents>() {
          private final CouponsComponent couponsComponent = builder.couponsComponent;

          @Override
          public OfferEvents a() {
            return a.a.d_2.a(
                couponsComponent.getNetworkingCache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // cachedCategories and offerEvents are assigned just above, before this factory receives them.
    this.categoriesPresenter =
        a.a.a_2.a(
            CategoriesPresenterFactory.create(
                builder.categoriesModule, cachedCategories, offerEvents));

    this.categoriesComponent =
        new a.a.b_2<CategoriesComponent>() {
          private final CouponsComponent couponsComponent = builder.couponsComponent;

          @Override
          public CategoriesComponent a() {
            return a.a.d_2.a(
                couponsComponent.getCategoriesRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.sessionProvider =
        new a.a.b_2<SessionProvider>() {
          private final CouponsComponent couponsComponent = builder.couponsComponent;

          @Override
          public SessionProvider a() {
            return a.a.d_2.a(
                couponsComponent.getIdentityRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Assigned here in the outer initialize(), but only read by CategoriesSubcomponentImpl to
    // build the authentication navigator.
    this.activity = a.a.a_2.a(ProvideActivityFactory.create(builder.activityModule));

    this.couponStore =
        new a.a.b_2<CouponStore>() {
          private final CouponsComponent couponsComponent = builder.couponsComponent;

          @Override
          public CouponStore a() {
            return a.a.d_2.a(
                couponsComponent.getCouponsStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
  }

  @Override
  public CategoriesListSubcomponent categoriesSubcomponent(CategoriesListModule categoriesListModule) {
    // Each call builds a new list subcomponent with its own providers; it shares this
    // subcomponent's providers, which the constructor has already set up.
    return new CategoriesSubcomponentImpl(categoriesListModule);
  }

  @Override
  public CategoriesPresenter getCategoriesPresenter() {
    return categoriesPresenter.a();
  }

  @Override
  public void inject(CouponCategoriesActivity instance) {
    // Injects the navigation drawer helper, config and error resolver into the activity.
    activityInjector.a(instance);
  }

  /**
   * Inner class, so it reads the outer providers directly: errorMessageResolver,
   * categoriesComponent, couponConfig, activity, sessionProvider, couponStore and offerEvents.
   */
  private final class CategoriesSubcomponentImpl implements CategoriesListSubcomponent {
    private a.a_2<CategoriesView> viewInjector;

    /**
     * Its element type is a single Category, unlike the list-typed cachedCategories in the outer
     * class.
     */
    private javax.a.a_2<CachedCouponsOperation<Category>> categoriesOperation;

    private javax.a.a_2<AuthenticationNavigator> authenticationNavigator;

    private javax.a.a_2<CouponCategoriesPresenter> presenter;

    private final CategoriesListModule categoriesListModule;

    private CategoriesSubcomponentImpl(final CategoriesListModule categoriesListModule) {
      this.categoriesListModule = a.a.d_2.a(categoriesListModule);
      initialize();
    }

    /**
     * categoriesOperation and authenticationNavigator must be set before the presenter factory
     * takes them.
     */
    private void initialize() {

      this.viewInjector = CategoriesViewInjector.create(errorMessageResolver);

      this.categoriesOperation =
          a.a.a_2.a(
              ProvideCouponRepositoryFactory.create(
                  categoriesListModule, categoriesComponent));

      this.authenticationNavigator =
          a.a.a_2.a(
              IdentityProviderFactory.create(
                  categoriesListModule, couponConfig, activity));

      this.presenter =
          a.a.a_2.a(
              ProvideCategoriesFactory.create(
                  categoriesListModule,
                  categoriesOperation,
                  sessionProvider,
                  authenticationNavigator,
                  couponStore,
                  offerEvents));
    }

    @Override
    public CouponCategoriesPresenter getPresenter() {
      return presenter.a();
    }

    @Override
    public void inject(CategoriesView instance) {
      viewInjector.a(instance);
    }
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private NavigatorModule navigatorModule;

    private CategoriesModule categoriesModule;

    private CouponsComponent couponsComponent;

    private Builder() {}

    /**
     * activityModule and couponsComponent are required because they cannot be built here. The
     * other two modules are created with no arguments.
     */
    public CouponCategoriesSubcomponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // No setter exists for navigatorModule or categoriesModule, so build() always creates new
      // ones.
      if (navigatorModule == null) {
        this.navigatorModule = new NavigatorModule();
      }
      if (categoriesModule == null) {
        this.categoriesModule = new CategoriesModule();
      }
      if (couponsComponent == null) {
        throw new IllegalStateException(CouponsComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCouponCategoriesSubcomponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = a.a.d_2.a(activityModule);
      return this;
    }

    /**
     * This component is the source for every parent-backed provider above.
     */
    public Builder couponsComponent(CouponsComponent couponsComponent) {
      this.couponsComponent = a.a.d_2.a(couponsComponent);
      return this;
    }
  }
}
