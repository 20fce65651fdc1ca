package no.dravanor.loyaltyapp.components.coupons.di;

import java.util.List;

import no.dravanor.loyaltyapp.components.analytics.api.OfferEvents;
import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.categories.CategoriesPresenter;

/**
 * A module which describes dependencies for the categories component.
 */
public class CategoriesModule {
    /**
     * Creates a categories presenter
     * @param source An operation which can be used to retrieve categories
     * @param session The offer events
     * @return A categories presenter
     */
    public CategoriesPresenter createCategoriesPresenter(CachedCouponsOperation<List<Category>> source, OfferEvents session) {
        // Builds a new presenter on each call. The module holds no state, so one instance can
        // serve any number of presenters.
        return new CategoriesPresenter(source, session);
    }
}
