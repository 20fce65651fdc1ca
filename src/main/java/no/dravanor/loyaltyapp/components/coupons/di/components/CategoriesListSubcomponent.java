/*
 * Child scope for one categories list. CategoriesSubcomponentImpl gives one presenter per instance
 * and injects CategoriesView with the error message resolver.
 */
package no.dravanor.loyaltyapp.components.coupons.di.components;

import no.dravanor.loyaltyapp.components.coupons.categories.CategoriesView;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesPresenter;

public interface CategoriesListSubcomponent {
    CouponCategoriesPresenter getPresenter();

    void inject(CategoriesView instance);
}
