package no.dravanor.loyaltyapp.components.coupons.di.components;

import no.dravanor.loyaltyapp.components.coupons.di.CouponDetailsModule;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsActivity;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsPresenter;

/**
 * Scope for the category details screen, which can create a details list subcomponent per module.
 */
public interface CategoryDetailsSubcomponent {
    CategoryDetailsPresenter getPresenter();

    void inject(CategoryDetailsActivity instance);

    DetailsListSubcomponent detailsSubcomponent(CouponDetailsModule couponDetailsModule);
}
