/*
 * Exposes the app-level coupon objects that child scopes such as
 * DaggerCouponCategoriesSubcomponent draw from. DaggerCouponsComponent implements it and returns
 * one cached instance per binding.
 */
package no.dravanor.loyaltyapp.components.coupons.di.components;

import java.util.List;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.categories.core.CategoriesComponent;
import no.dravanor.loyaltyapp.components.coupons.details.data.CouponDatesRepository;
import no.dravanor.loyaltyapp.components.coupons.store.CouponStore;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.analytics.api.OfferEvents;

public interface CouponsComponent {
    /**
     * In DaggerCouponsComponent this is scoped, so every caller gets the same
     * CachedCouponsOperation and sees one cached category list until it is reset.
     */
    CachedCouponsOperation<List<Category>> getCouponsRepositoryObservable();
    CategoriesComponent getCategoriesRepository();
    CouponDatesRepository getDetailsRepository();

    SessionProvider getIdentityRepository();
    /**
     * Returns the OfferEvents binding, which the categories scope hands to both of its presenters.
     */
    OfferEvents getNetworkingCache();
    CouponConfig getCouponsCache();

    CouponsRepository getCouponsApi();
    CouponStore getCouponsStore();
    ErrorMessageResolver getErrorMessageProvider();
}
