/*
 * Scope for the category details activity: supplies the details presenter, injects the activity
 * and creates one DetailsListSubcomponent for each CouponDetailsModule passed in.
 */
package no.dravanor.loyaltyapp.components.coupons.di.components;

import no.dravanor.loyaltyapp.components.coupons.di.CouponDetailsModule;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsActivity;
import no.dravanor.loyaltyapp.components.coupons.details.CouponDetailsPresenter;

public interface CategoryDetailsSubcomponent {
    CouponDetailsPresenter getCouponDetailsPresenter();

    void injectCategoryDetails(CategoryDetailsActivity instance);

    DetailsListSubcomponent newDetailsComponent(CouponDetailsModule couponDetailsModule);
}
