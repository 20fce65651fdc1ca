/*
 * Builds the object graph for the coupon categories screen on top of a parent CouponsComponent.
 * initialize() turns each parent getter into a provider. It wires them with the activity and
 * navigator modules into the activity injector and a screen-wide presenter.
 * categoriesSubcomponent() then creates child scopes that reuse those providers for each category
 * list. Providers wrapped in DoubleCheck hold one instance per subcomponent, while the
 * parent-backed factories call the parent on every get(). A Builder must supply the activity
 * module and parent component before build().
 */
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
import no.dravanor.loyaltyapp.components.coupons.di.ActivityModule;
import no.dravanor.loyaltyapp.components.coupons.di.CategoriesModule2;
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
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.analytics.api.OfferEvents;

public final class DaggerCouponCategoriesSubcomponent implements CouponCategoriesSubcomponent {
  /**
   * Read directly by each CategoriesSubcomponentImpl when it builds its view injector.
   */
  private javax.inject.Provider<ErrorMessageResolver> errorMessageResolver;

  private javax.inject.Provider<android.support.v7.app.AppCompatActivity> appCompatActivity;

  private javax.inject.Provider<OfferEvents> offerEvents;

  private javax.inject.Provider<CouponStore> couponStore;

  private dagger.MembersInjector<CouponCategoriesActivity> activityInjector;

  private javax.inject.Provider<CouponConfig> couponConfig;

  private javax.inject.Provider<SessionProvider> sessionProvider;

  /**
   * Parent-backed. When the parent is DaggerCouponsComponent, every get() yields the same shared
   * operation.
   */
  private javax.inject.Provider<CachedCouponsOperation<List<Category>>> cachedCategories;

  private javax.inject.Provider<NavigationDrawerHelper> navigationDrawerHelper;

  private javax.inject.Provider<Activity> activity;

  private javax.inject.Provider<CategoriesComponent> categoriesComponent;

  /**
   * Scoped with DoubleCheck, so getCategoriesPresenter() returns the same presenter for the life
   * of this subcomponent.
   */
  private javax.inject.Provider<CategoriesPresenter> categoriesPresenter;

  /**
   * Private, so instances come only from Builder.build(), which has already checked the required
   * inputs.
   */
  private DaggerCouponCategoriesSubcomponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider field is passed as an object to later factories, so it must be
   * assigned first or the factory would capture null. For example, appCompatActivity and
   * couponConfig precede navigationDrawerHelper, and cachedCategories and offerEvents precede
   * categoriesPresenter.
   */
  private void initialize(final Builder builder) {

    // Scoped, so the navigator and every later get() see one activity instance per subcomponent.
    this.appCompatActivity =
        dagger.internal.DoubleCheck.provider(ProvideAppCompatActivityFactory.create(builder.activityModule));

    // Delegates to the parent on each get(). checkNotNull throws a NullPointerException with this
    // message if the parent returns null. The same pattern backs the other parent-derived
    // providers below.
    this.couponConfig =
        new dagger.internal.Factory<CouponConfig>() {
          private final CouponsComponent couponsComponent = builder.couponsComponent;

          @Override
          public CouponConfig get() {
            return dagger.internal.Preconditions.checkNotNull(
                couponsComponent.getCouponsCache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Not wrapped in DoubleCheck, so any reuse of the helper is up to ProvideNavigatorFactory.
    this.navigationDrawerHelper =
        ProvideNavigatorFactory.create(
            builder.navigatorModule, appCompatActivity, couponConfig);

    this.errorMessageResolver =
        new dagger.internal.Factory<ErrorMessageResolver>() {
          private final CouponsComponent couponsComponent = builder.couponsComponent;

          @Override
          public ErrorMessageResolver get() {
            return dagger.internal.Preconditions.checkNotNull(
                couponsComponent.getErrorMessageProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Keeps the three provider objects passed here, which is why all three are assigned above.
    this.activityInjector =
        CouponCategoriesActivityInjector.create(
            navigationDrawerHelper,
            couponConfig,
            errorMessageResolver);

    this.cachedCategories =
        new dagger.internal.Factory<CachedCouponsOperation<List<Category>>>() {
          private final CouponsComponent couponsComponent = builder.couponsComponent;

          @Override
          public CachedCouponsOperation<List<Category>> get() {
            return dagger.internal.Preconditions.checkNotNull(
                couponsComponent.getCouponsRepositoryObservable(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.offerEvents =
        new dagger.internal.Factory<OfferEvents>() {
          private final CouponsComponent couponsComponent = builder.couponsComponent;

          @Override
          public OfferEvents get() {
            return dagger.internal.Preconditions.checkNotNull(
                couponsComponent.getNetworkingCache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Uses the Builder's default-constructed CategoriesModule and combines the shared category
    // list operation with offer events.
    this.categoriesPresenter =
        dagger.internal.DoubleCheck.provider(
            CategoriesPresenterFactory.create(
                builder.categoriesModule, cachedCategories, offerEvents));

    // This provider and the three assigned after it are read only by CategoriesSubcomponentImpl,
    // when a child list scope is created.
    this.categoriesComponent =
        new dagger.internal.Factory<CategoriesComponent>() {
          private final CouponsComponent couponsComponent = builder.couponsComponent;

          @Override
          public CategoriesComponent get() {
            return dagger.internal.Preconditions.checkNotNull(
                couponsComponent.getCategoriesRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.sessionProvider =
        new dagger.internal.Factory<SessionProvider>() {
          private final CouponsComponent couponsComponent = builder.couponsComponent;

          @Override
          public SessionProvider get() {
            return dagger.internal.Preconditions.checkNotNull(
                couponsComponent.getIdentityRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Second scoped binding from the same activity module, typed as Activity for the
    // authentication navigator.
    this.activity = dagger.internal.DoubleCheck.provider(ProvideActivityFactory.create(builder.activityModule));

    this.couponStore =
        new dagger.internal.Factory<CouponStore>() {
          private final CouponsComponent couponsComponent = builder.couponsComponent;

          @Override
          public CouponStore get() {
            return dagger.internal.Preconditions.checkNotNull(
                couponsComponent.getCouponsStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
  }

  /**
   * Creates a new child scope on every call. Children share this subcomponent's providers, but
   * each gets its own scoped operation, navigator and presenter.
   */
  @Override
  public CategoriesListSubcomponent categoriesSubcomponent(CategoriesModule2 categoriesListModule) {
    return new CategoriesSubcomponentImpl(categoriesListModule);
  }

  @Override
  public CategoriesPresenter getCategoriesPresenter() {
    return categoriesPresenter.get();
  }

  /**
   * Injects only the drawer helper, config and error resolver; the presenter is not among them and
   * comes from getCategoriesPresenter().
   */
  @Override
  public void inject(CouponCategoriesActivity instance) {
    activityInjector.injectMembers(instance);
  }

  /**
   * Child scope for one category list, keyed by a CategoriesModule2. As an inner class, it reads
   * the outer subcomponent's provider fields directly.
   */
  private final class CategoriesSubcomponentImpl implements CategoriesListSubcomponent {
    private dagger.MembersInjector<CategoriesView> viewInjector;

    /**
     * Holds a single Category rather than a list, produced from the list module and the shared
     * CategoriesComponent.
     */
    private javax.inject.Provider<CachedCouponsOperation<Category>> categoriesOperation;

    private javax.inject.Provider<AuthenticationNavigator> authenticationNavigator;

    private javax.inject.Provider<CouponCategoriesPresenter> presenter;

    private final CategoriesModule2 categoriesListModule;

    private CategoriesSubcomponentImpl(final CategoriesModule2 categoriesListModule) {
      // A null module fails here with a NullPointerException rather than later inside a factory.
      this.categoriesListModule = dagger.internal.Preconditions.checkNotNull(categoriesListModule);
      initialize();
    }

    /**
     * Same ordering rule as the outer initialize(): categoriesOperation and
     * authenticationNavigator must exist before the presenter is built from them.
     */
    private void initialize() {

      this.viewInjector = CategoriesViewInjector.create(errorMessageResolver);

      this.categoriesOperation =
          dagger.internal.DoubleCheck.provider(
              ProvideCouponRepositoryFactory.create(
                  categoriesListModule, categoriesComponent));

      this.authenticationNavigator =
          dagger.internal.DoubleCheck.provider(
              IdentityProviderFactory.create(
                  categoriesListModule, couponConfig, activity));

      // Scoped per child, so getPresenter() returns one presenter per list scope.
      this.presenter =
          dagger.internal.DoubleCheck.provider(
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
      return presenter.get();
    }

    @Override
    public void inject(CategoriesView instance) {
      viewInjector.injectMembers(instance);
    }
  }

  /**
   * Only activityModule and couponsComponent have setters, so navigatorModule and categoriesModule
   * always come from their default constructors.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private NavigatorModule navigatorModule;

    private CategoriesModule categoriesModule;

    private CouponsComponent couponsComponent;

    private Builder() {}

    public CouponCategoriesSubcomponent build() {
      // A missing required input fails at build() with an IllegalStateException naming the class,
      // instead of a later NullPointerException.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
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
      // Rejects null immediately, so build() sees null only when the setter was never called.
      this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder couponsComponent(CouponsComponent couponsComponent) {
      this.couponsComponent = dagger.internal.Preconditions.checkNotNull(couponsComponent);
      return this;
    }
  }
}
