package no.dravanor.loyaltyapp.components.coupons.di.components;

import no.dravanor.loyaltyapp.components.coupons.details.DetailsListPresenter;
import no.dravanor.loyaltyapp.components.coupons.details.DetailsListView;

/**
 * Builds the presenter for one details list and injects its view.
 */
public interface DetailsListSubcomponent {
    DetailsListPresenter getPresenter();

    void inject(DetailsListView instance);
}
