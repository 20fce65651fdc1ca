package no.dravanor.loyaltyapp.components.coupons.di.components;

import android.content.Context;

import java.util.List;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsApi;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsSettings;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.categories.core.CategoriesComponent;
import no.dravanor.loyaltyapp.components.coupons.details.core.CouponDetailsPresenter;
import no.dravanor.loyaltyapp.components.coupons.di.ApiSettingsFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CategorySourceFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CategoryStoreFactory;
import no.dravanor.loyaltyapp.components.coupons.di.ContextFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponDetailsPresenterFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsApiFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsCacheFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsConfigFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsModule;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsRepositoryFactory;
import no.dravanor.loyaltyapp.components.coupons.di.IdentityStoreFactory;
import no.dravanor.loyaltyapp.components.coupons.di.NetworkMonitorFactory;
import no.dravanor.loyaltyapp.components.coupons.di.SessionStoreFactory;
import no.dravanor.loyaltyapp.components.coupons.di.UiHelperFactory;
import no.dravanor.loyaltyapp.components.coupons.store.CouponStore;
import no.dravanor.loyaltyapp.components.identity.api.SessionProvider;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;
import no.dravanor.loyaltyapp.components.analytics.api.OfferEvents;

/**
 * Gives every dependency one provider field, and all fields are set once in initialize().
 */
public final class DaggerCouponsComponent implements CouponsComponent {
  private javax.a.a_2<CouponConfig> couponsCache;

  private javax.a.a_2<CouponsApi> couponsApi;

  private javax.a.a_2<CouponsSettings> couponsService;

  private javax.a.a_2<Context> context;

  private javax.a.a_2<NetworkClient> networkingCache;

  private javax.a.a_2<CouponStore> couponsStore;

  private javax.a.a_2<CouponsRepository> couponsRepository;

  private javax.a.a_2<CachedCouponsOperation<List<Category>>> couponsObservable;

  private javax.a.a_2<CategoriesComponent> categoriesComponent;

  private javax.a.a_2<CouponDetailsPresenter> detailsPresenter;

  private javax.a.a_2<SessionProvider> sessionProvider;

  private javax.a.a_2<OfferEvents> offerEvents;

  private javax.a.a_2<ErrorMessageResolver> errorMessageResolver;

  private DaggerCouponsComponent(Builder builder) {
    // Checked only when Java assertions are enabled; build() already makes sure the builder has a
    // module.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before a later factory receives it, or that
   * factory would capture null.
   */
  private void initialize(final Builder builder) {

    // Needed first: the API, settings, session and offer-event factories all take it.
    this.couponsCache = a.a.a_2.a(CouponsConfigFactory.create(builder.module));

    this.couponsApi =
        a.a.a_2.a(
            CouponsApiFactory.create(builder.module, couponsCache));

    this.couponsService =
        a.a.a_2.a(
            ApiSettingsFactory.create(builder.module, couponsCache));

    // Must come before the network monitor and error resolver factories, which both take this
    // provider.
    this.context = a.a.a_2.a(ContextFactory.create(builder.module));

    this.networkingCache =
        a.a.a_2.a(
            NetworkMonitorFactory.create(builder.module, context));

    // All of couponsCache, couponsApi, couponsService, networkingCache and this field must be set
    // before the repository factory below receives them.
    this.couponsStore = a.a.a_2.a(CouponsCacheFactory.create(builder.module));

    this.couponsRepository =
        a.a.a_2.a(
            CouponsRepositoryFactory.create(
                builder.module,
                couponsCache,
                couponsApi,
                couponsService,
                networkingCache,
                couponsStore));

    // The category source, category store and details presenter are all built from the same
    // repository provider.
    this.couponsObservable =
        a.a.a_2.a(
            CategorySourceFactory.create(builder.module, couponsRepository));

    this.categoriesComponent =
        a.a.a_2.a(
            CategoryStoreFactory.create(builder.module, couponsRepository));

    this.detailsPresenter =
        a.a.a_2.a(
            CouponDetailsPresenterFactory.create(
                builder.module, couponsRepository));

    this.sessionProvider =
        a.a.a_2.a(
            IdentityStoreFactory.create(builder.module, couponsCache));

    this.offerEvents =
        a.a.a_2.a(
            SessionStoreFactory.create(builder.module, couponsCache));

    // Uses this.context explicitly; it is the same Context provider that the network monitor
    // received.
    this.errorMessageResolver =
        a.a.a_2.a(
            UiHelperFactory.create(builder.module, this.context));
  }

  @Override
  public CachedCouponsOperation<List<Category>> getCouponsRepositoryObservable() {
    // Returns whatever the provider yields. Whether it is the same instance on each call depends
    // on the provider, not on this method.
    return couponsObservable.a();
  }

  @Override
  public CategoriesComponent getCategoriesRepository() {
    return categoriesComponent.a();
  }

  @Override
  public CouponDetailsPresenter getDetailsRepository() {
    return detailsPresenter.a();
  }

  @Override
  public SessionProvider getIdentityRepository() {
    return sessionProvider.a();
  }

  @Override
  public OfferEvents getNetworkingCache() {
    return offerEvents.a();
  }

  @Override
  public CouponConfig getCouponsCache() {
    return couponsCache.a();
  }

  @Override
  public CouponsRepository getCouponsApi() {
    return couponsRepository.a();
  }

  @Override
  public CouponStore getCouponsStore() {
    return couponsStore.a();
  }

  @Override
  public ErrorMessageResolver getErrorMessageProvider() {
    return errorMessageResolver.a();
  }

  public static final class Builder {
    private CouponsModule module;

    private Builder() {}

    public CouponsComponent build() {
      // The module cannot be defaulted, because it needs an Application; build() fails fast rather
      // than leaving every factory without it.
      if (module == null) {
        throw new IllegalStateException(CouponsModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCouponsComponent(this);
    }

    public Builder module(CouponsModule module) {
      this.module = a.a.d_2.a(module);
      return this;
    }
  }
}
