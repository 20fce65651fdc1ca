/*
 * Child scope for the details list fragment: provides its CategoryPresenter and injects
 * DetailsListFragment.
 */
package no.dravanor.loyaltyapp.components.coupons.di.components;

import no.dravanor.loyaltyapp.components.coupons.details.CategoryPresenter;
import no.dravanor.loyaltyapp.components.coupons.details.DetailsListFragment;

public interface DetailsListSubcomponent {
    CategoryPresenter getPresenter();

    void inject(DetailsListFragment instance);
}
