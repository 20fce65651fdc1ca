package no.dravanor.loyaltyapp.components.coupons.di.components;

import no.dravanor.loyaltyapp.components.coupons.categories.CategoriesPresenter;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesActivity;
import no.dravanor.loyaltyapp.components.coupons.di.CategoriesModule2;

/**
 * Scope for the categories screen; it can also create one list subcomponent per
 * CategoriesModule2.
 */
public interface CouponCategoriesSubcomponent {
    CategoriesPresenter getCategoriesPresenter();

    void inject(CouponCategoriesActivity instance);

    CategoriesListSubcomponent categoriesSubcomponent(CategoriesModule2 categoriesListModule);
}
