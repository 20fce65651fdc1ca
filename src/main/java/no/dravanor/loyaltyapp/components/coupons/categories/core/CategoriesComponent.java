/*
 * Builds a new CouponCategoriesSource on every getSource call, all sharing the one repository. Two
 * callers asking for the same id therefore get separate operations, each with its own cache.
 */
package no.dravanor.loyaltyapp.components.coupons.categories.core;

import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.categories.data.CouponCategoriesSource;

/**
 * Hands out the source of one category, by its id, from the coupons repository.
 */
public class CategoriesComponent {
    private final CouponsRepository repository;

    public CategoriesComponent(CouponsRepository repository) {
        this.repository = repository;
    }

    public CachedCouponsOperation<Category> getSource(String categoryId) {
        return new CouponCategoriesSource(repository, categoryId);
    }
}
