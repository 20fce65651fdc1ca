/*
 * Builds the app-level coupons graph from one CouponsModule and serves it through the
 * CouponsComponent getters. initialize() wraps every module factory in DoubleCheck, so each
 * binding is created on its first get() and then shared for the life of the component. This makes
 * the repository and the cached category operation single shared instances. Bindings are assigned
 * in dependency order, and the Builder requires the module.
 */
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
import no.dravanor.loyaltyapp.components.coupons.details.data.CouponDatesRepository;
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
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;
import no.dravanor.loyaltyapp.components.analytics.api.OfferEvents;

public final class DaggerCouponsComponent implements CouponsComponent {
  /**
   * Root binding: the API, settings, repository, session provider and offer events are all derived
   * from it.
   */
  private javax.inject.Provider<CouponConfig> couponsCache;

  private javax.inject.Provider<CouponsApi> couponsApi;

  private javax.inject.Provider<CouponsSettings> couponsService;

  private javax.inject.Provider<Context> context;

  private javax.inject.Provider<NetworkClient> networkingCache;

  private javax.inject.Provider<CouponStore> couponsStore;

  private javax.inject.Provider<CouponsRepository> couponsRepository;

  private javax.inject.Provider<CachedCouponsOperation<List<Category>>> couponsObservable;

  private javax.inject.Provider<CategoriesComponent> categoriesComponent;

  /**
   * Holds the CouponDatesRepository returned by getDetailsRepository().
   */
  private javax.inject.Provider<CouponDatesRepository> detailsPresenter;

  private javax.inject.Provider<SessionProvider> sessionProvider;

  private javax.inject.Provider<OfferEvents> offerEvents;

  private javax.inject.Provider<ErrorMessageResolver> errorMessageResolver;

  /**
   * Private, so only Builder.build() creates instances, after checking the module.
   */
  private DaggerCouponsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is passed to later factories as an object, so assignment order keeps
   * dependencies non-null. couponsCache comes before the bindings built from it, context before
   * networkingCache and errorMessageResolver, and couponsRepository before the three bindings that
   * read it.
   */
  private void initialize(final Builder builder) {

    this.couponsCache = dagger.internal.DoubleCheck.provider(CouponsConfigFactory.create(builder.module));

    this.couponsApi =
        dagger.internal.DoubleCheck.provider(
            CouponsApiFactory.create(builder.module, couponsCache));

    this.couponsService =
        dagger.internal.DoubleCheck.provider(
            ApiSettingsFactory.create(builder.module, couponsCache));

    this.context = dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.module));

    this.networkingCache =
        dagger.internal.DoubleCheck.provider(
            NetworkMonitorFactory.create(builder.module, context));

    // Scoped store: couponsRepository receives it as an input, and getCouponsStore() returns the
    // same instance.
    this.couponsStore = dagger.internal.DoubleCheck.provider(CouponsCacheFactory.create(builder.module));

    // Depends on five earlier providers, so it must follow all of them. As a single scoped
    // instance, it is what CouponsComponentHolder.clearCache() reaches through getCouponsApi().
    this.couponsRepository =
        dagger.internal.DoubleCheck.provider(
            CouponsRepositoryFactory.create(
                builder.module,
                couponsCache,
                couponsApi,
                couponsService,
                networkingCache,
                couponsStore));

    // Scoped, so every child scope that asks for the category list operation shares one
    // CachedCouponsOperation and its cached subject.
    this.couponsObservable =
        dagger.internal.DoubleCheck.provider(
            CategorySourceFactory.create(builder.module, couponsRepository));

    this.categoriesComponent =
        dagger.internal.DoubleCheck.provider(
            CategoryStoreFactory.create(builder.module, couponsRepository));

    this.detailsPresenter =
        dagger.internal.DoubleCheck.provider(
            CouponDetailsPresenterFactory.create(
                builder.module, couponsRepository));

    this.sessionProvider =
        dagger.internal.DoubleCheck.provider(
            IdentityStoreFactory.create(builder.module, couponsCache));

    this.offerEvents =
        dagger.internal.DoubleCheck.provider(
            SessionStoreFactory.create(builder.module, couponsCache));

    // Built from the same scoped Context that feeds networkingCache.
    this.errorMessageResolver =
        dagger.internal.DoubleCheck.provider(
            UiHelperFactory.create(builder.module, this.context));
  }

  /**
   * Each getter below calls get() on its scoped provider, so repeated calls return the same
   * object.
   */
  @Override
  public CachedCouponsOperation<List<Category>> getCouponsRepositoryObservable() {
    return couponsObservable.get();
  }

  @Override
  public CategoriesComponent getCategoriesRepository() {
    return categoriesComponent.get();
  }

  @Override
  public CouponDatesRepository getDetailsRepository() {
    return detailsPresenter.get();
  }

  @Override
  public SessionProvider getIdentityRepository() {
    return sessionProvider.get();
  }

  @Override
  public OfferEvents getNetworkingCache() {
    return offerEvents.get();
  }

  @Override
  public CouponConfig getCouponsCache() {
    return couponsCache.get();
  }

  /**
   * Returns the repository binding; the CouponsApi instance is used only inside the repository
   * factory.
   */
  @Override
  public CouponsRepository getCouponsApi() {
    return couponsRepository.get();
  }

  @Override
  public CouponStore getCouponsStore() {
    return couponsStore.get();
  }

  @Override
  public ErrorMessageResolver getErrorMessageProvider() {
    return errorMessageResolver.get();
  }

  public static final class Builder {
    private CouponsModule module;

    private Builder() {}

    /**
     * A missing module fails here with an IllegalStateException; no default is created.
     */
    public CouponsComponent build() {
      if (module == null) {
        throw new IllegalStateException(CouponsModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCouponsComponent(this);
    }

    public Builder module(CouponsModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }
  }
}
